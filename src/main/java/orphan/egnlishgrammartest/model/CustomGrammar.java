/*
 * A plain value holder filled once through its constructor. Only the title and content are read
 * back, by WebviewActivity after the object has gone through Gson JSON.
 */
package orphan.egnlishgrammartest.model;

/**
 * One grammar lesson as the lists show it: its running number across all topics, its title and its
 * HTML content. It travels to WebviewActivity as Gson JSON.
 */
public class CustomGrammar {
    /**
     * id has no getter, but Gson writes fields directly, so it is still part of the JSON that is
     * sent.
     */
    private String id;
    private String title;
    private String content;

    public CustomGrammar(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
