/*
 * Fixed data written in code, with no file access. Each instance builds its own arrays, so
 * changing one instance's data never affects another.
 */
package orphan.egnlishgrammartest.utils;

import java.util.ArrayList;
import java.util.Arrays;

import orphan.egnlishgrammartest.model.Test;

/**
 * The topic-test categories, each with its topicId, and the quizzes of each category. A quiz is
 * named "N. title", N being its question level (the array string_beginners_000N).
 */
public class InformationContainer {

    /**
     * The second Test argument is the topicId, and it picks the row of quizzes below, so the two
     * must be kept in step.
     */
    public Test[] mainListArray = {
            new Test("Tenses", 1),
            new Test("Articles and nouns", 2)
    };

    /**
     * Row topicId - 1 holds the quizzes of the category with that topicId.
     */
    private final Test[][] quizzes = {
            {new Test("1. Present simple", 1), new Test("2. Past simple", 1)},
            {new Test("3. Articles", 2), new Test("4. Plural nouns", 2)}
    };

    /**
     * Returns a new, modifiable list copied from the row, so a caller can change it without
     * touching quizzes. For example, categoryId 1 reads row 0, giving Present simple and Past
     * simple. An id of 0 or 3 throws ArrayIndexOutOfBoundsException.
     */
    public ArrayList<Test> getQuizList(int categoryId) {
        return new ArrayList<>(Arrays.asList(quizzes[categoryId - 1]));
    }
}
