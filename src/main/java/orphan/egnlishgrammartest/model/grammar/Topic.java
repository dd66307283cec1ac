/*
 * Gson fills child from the same-named key and keeps the order of the lessons in the file.
 */
package orphan.egnlishgrammartest.model.grammar;

import java.util.List;

/**
 * One topic of contents.json with its lessons.
 */
public class Topic {
    private List<Child> child;

    public List<Child> getChild() {
        return child;
    }
}
