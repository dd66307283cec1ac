/*
 * Gson fills both fields from the JSON keys of the same names; the class has no constructor or
 * setter.
 */
package orphan.egnlishgrammartest.model.grammar;

/**
 * One lesson of contents.json: a title and its HTML content.
 */
public class Child {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
