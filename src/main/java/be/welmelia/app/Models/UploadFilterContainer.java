/*
 * Plain, non-Realm holder whose accessors pass the same Integer categories array reference in and
 * out.
 */
package be.welmelia.app.Models;

public class UploadFilterContainer {
    private Integer[] categories;

    public Integer[] getCategories() {
        return categories;
    }

    public void setCategories(Integer[] categories) {
        this.categories = categories;
    }
}
