/*
 * Holds the chosen make, model and submodel CarData entries and exposes each entry's title and
 * value.
 */
package sg.talbenia.dealers.models.objects;

public class MakeModelSubmodelData {

    CarData makeCarData;
    CarData modelCarData;
    CarData submodelCarData;

    public MakeModelSubmodelData(CarData makeCarData, CarData modelCarData, CarData submodelCarData) {
        this.makeCarData = makeCarData;
        this.modelCarData = modelCarData;
        this.submodelCarData = submodelCarData;
    }

    /**
     * Joins the three titles with single spaces, so all three entries must be non-null; isEmpty
     * reports when one is not.
     */
    public String getMakeModelSubmodelString() {
        return makeCarData.title + " " + modelCarData.title + " " + submodelCarData.title;
    }

    /**
     * True when any of the three entries is null. The single & evaluates both the model and
     * submodel checks, which gives the same result as && here.
     */
    public boolean isEmpty() {
        if (makeCarData == null || !(modelCarData != null & submodelCarData != null)) {
            return true;
        } else {
            return false;
        }
    }

    public String getMake() {
        return this.makeCarData.title;
    }

    public String getModel() {
        return this.modelCarData.title;
    }

    public String getSubmodel() {
        return this.submodelCarData.title;
    }

    /**
     * The Id getters return each entry's value, while the name getters return its title.
     */
    public String getMakeId() {
        return this.makeCarData.value;
    }

    public String getModelId() {
        return this.modelCarData.value;
    }

    public String getSubmodelId() {
        return this.submodelCarData.value;
    }
}
