/*
 * Empty class with no fields or methods, so its instances carry no data beyond their type.
 */
package sg.talbenia.cva.ui.home.event;

public class CVARefreshListEvent {
}
