/*
 * Pairs a mock test's display name with its topic number.
 */
package orphan.egnlishgrammartest.model;

public class Test {
    public String name;
    public int topicId;

    public Test(String name, int topicId) {
        this.name = name;
        this.topicId = topicId;
    }
}
