/*
 * Root of the Gson read. topics stays null when the JSON has no such key; it does not become an
 * empty list.
 */
package orphan.egnlishgrammartest.model.grammar;

import java.util.List;

/**
 * The whole of assets/contents.json, read by Gson: field names are the JSON keys.
 */
public class Grammar {
    private List<Topic> topics;

    public List<Topic> getTopics() {
        return topics;
    }
}
