/*
 * Serializable photo holding a URL with an optional title and description.
 */
package sg.talbenia.dealers.models.objects;

import java.io.Serializable;

public class Photo implements Serializable {
    public String url;
    public String desc;
    public String title;

    /**
     * Takes title before desc, whereas the two-argument form takes desc as its second argument.
     * Fields not passed stay null.
     */
    public Photo(String url, String title, String desc) {
        this.url = url;
        this.desc = desc;
        this.title = title;
    }

    public Photo(String url, String desc) {
        this.url = url;
        this.desc = desc;
    }

    public Photo(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Photo{" +
                "url='" + url + '\'' +
                ", title=" + title +
                "', desc='" + desc + '\'' +
                '}';
    }
}
