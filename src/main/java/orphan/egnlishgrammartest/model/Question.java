/*
 * Plain data holder for one parsed multiple-choice question, with every field kept as text,
 * numbers included. ParseData fills it, sets id to "1" for each question, and sets optionArray to
 * the option texts joined by "####", for example "A####B" or "A####B####C".
 */
package orphan.egnlishgrammartest.model;

public class Question {
    private String id;
    private String question;
    private String totalOptionCounter;
    /**
     * Decimal text of the answer index read from the second entry of a question; for "3;2" it is
     * "2".
     */
    private String answerNumber;
    private String answerExplanation;
    private String optionArray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTotalOptionCounter() {
        return totalOptionCounter;
    }

    public void setTotalOptionCounter(String totalOptionCounter) {
        this.totalOptionCounter = totalOptionCounter;
    }

    public String getAnswerNumber() {
        return answerNumber;
    }

    public void setAnswerNumber(String answerNumber) {
        this.answerNumber = answerNumber;
    }

    public String getAnswerExplanation() {
        return answerExplanation;
    }

    public void setAnswerExplanation(String answerExplanation) {
        this.answerExplanation = answerExplanation;
    }

    public String getOptionArray() {
        return optionArray;
    }

    public void setOptionArray(String optionArray) {
        this.optionArray = optionArray;
    }
}
