/*
 * Builds quiz data from app resources and assets. insertTasks and getMockTestQuestion look up
 * string arrays named by a zero-padded level number and walk each array with a small state
 * machine, turning every run of five or six entries into a Question; getMockTestQuestion does this
 * for several levels into one list. getGrammarInformation decodes assets/contents.json into a
 * Grammar with Gson, and getMockTestList builds the fixed list of mock tests. The questions list
 * and tempString are instance fields, so calls on one instance share them and must not run at the
 * same time.
 */
package orphan.egnlishgrammartest.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.model.Test;
import orphan.egnlishgrammartest.model.grammar.Grammar;

public class ParseData {

    /**
     * Holds the options from the previous pass. It is read only when the sixth entry of a
     * three-option question completes it, and it is always written at the end of the pass before,
     * so a value left from an earlier call is never used.
     */
    String tempString;
    /**
     * Reassigned to a new list at the start of each parse call and returned directly, so a list
     * returned earlier is not changed by later calls.
     */
    ArrayList<Question> questions;

    /**
     * Only logs each entry of the named string array. If no array has that name, getIdentifier
     * returns 0 and getStringArray throws Resources.NotFoundException, which this method does not
     * catch.
     */
    public void getQuestionList(Context context, String fileName){
        String[] OwnLanguage = context.getResources().getStringArray(context.getResources().getIdentifier(fileName, "array", context.getPackageName()));

        for (String s : OwnLanguage) {
            Log.e("AppLog", "Question-> "+s);
        }
    }

    /**
     * Parses the array for one level, named "string_beginners_" plus the level padded to four
     * digits: level 7 reads string_beginners_0007 and level 12345 reads string_beginners_12345.
     * Any exception, such as a missing array or a malformed count entry, is logged, and the
     * questions parsed before it are returned.
     */
    public ArrayList<Question> insertTasks(Context context, int levelNumber){
        questions = new ArrayList<>();
        try {
            for (int i = 1; i <= 1; i++) {

                int count = 0;
                DecimalFormat formatter = new DecimalFormat("#0000");
                StringBuilder builder = new StringBuilder();
                builder.append("string_beginners_");
                builder.append(formatter.format(levelNumber));

                Log.e("AppLog", "_>>>>> "+builder);

                String[] OwnLanguage = context.getResources().getStringArray(context.getResources().getIdentifier(""+builder, "array", context.getPackageName()));
                String question = "";
                int optionCounter = 2;
                String tempStringForNative = null;
                String tempStringForOption = "";
                int answerNumber = 1;
                String answerExplanation = null;

                // Each question takes: text, "optionCount;answer", options, explanation
                for (int j = 0; j < OwnLanguage.length; j++) {
                    // count is the position of the current entry within its question, 1 to 5 for
                    // two options and 1 to 6 otherwise, and it resets to 0 when the explanation is
                    // read.
                    count++;
                    if (count==1){
                        question = OwnLanguage[j];
                    }else if (count==2){
                        // "3;2" gives three options with answer 2; a missing ";" or a non-number
                        // throws and ends parsing through the catch below.
                        optionCounter = Integer.parseInt(OwnLanguage[j].split(";")[0]);
                        answerNumber = Integer.parseInt(OwnLanguage[j].split(";")[1]);
                    }else if (count==3){
                        // Starts the option list with option 1; the shift at the end of this pass
                        // copies it into tempStringForOption.
                        tempStringForNative = OwnLanguage[j];
                    }else if (count==4){
                        // The shift at the end of the previous pass left option 1 in
                        // tempStringForOption, so this yields "opt1####opt2".
                        tempStringForNative = tempStringForOption+"####"+OwnLanguage[j];
                    }else if (count==5){
                        // Only exactly two options take this path; every other count, including 4
                        // or more, is read as three options, so each question must span five or
                        // six entries.
                        if (optionCounter == 2) {
                            answerExplanation = OwnLanguage[j];
                            count = 0;

                            Question parsedQuestion = new Question();
                            parsedQuestion.setId(String.valueOf(1));
                            parsedQuestion.setQuestion(question);
                            parsedQuestion.setAnswerExplanation(answerExplanation);
                            parsedQuestion.setAnswerNumber(String.valueOf(answerNumber));

                            // Trace for Q, "2;1", A, B, E: tempStringForOption is "A####B" here,
                            // so E becomes the explanation and the options are complete.
                            parsedQuestion.setOptionArray(tempStringForOption);
                            questions.add(parsedQuestion);
                        } else
                            tempStringForOption = tempStringForOption+"####"+OwnLanguage[j];
                    }else if (count==6){
                        answerExplanation = OwnLanguage[j];
                        count = 0;

                        Question parsedQuestion = new Question();
                        parsedQuestion.setId(String.valueOf(1));
                        parsedQuestion.setQuestion(question);
                        parsedQuestion.setAnswerExplanation(answerExplanation);
                        parsedQuestion.setAnswerNumber(String.valueOf(answerNumber));

                        // tempString holds all three options. The shift after the fifth entry
                        // copied them before tempStringForOption fell back to two.
                        parsedQuestion.setOptionArray(tempString);
                        questions.add(parsedQuestion);
                        tempString = "";
                    }
                    // Order matters: tempString must take the old value before tempStringForOption
                    // is overwritten, or the third option is lost.
                    tempString = tempStringForOption;
                    // the options collected so far become the base for the next entry
                    tempStringForOption = tempStringForNative;
                }
            }
            // Trailing entries that do not complete a question are dropped, because a Question is
            // added only when its explanation entry is reached.
            Log.e("AppLog", "size"+questions.size());
        }catch (Exception e){
            Log.e("AppLog", "--> "+ e.getMessage());
        }

        return questions;
    }

    /**
     * Parses each level in topicList, in order, into one combined list, resetting the parse state
     * for each level. An empty topicList yields an empty list. The try surrounds both loops, so an
     * error in one level stops all later levels and returns only the questions from earlier ones.
     */
    public ArrayList<Question> getMockTestQuestion(Context context, ArrayList<Integer> topicList){
        questions = new ArrayList<>();
        try {
            for (int i = 1; i <= 1; i++) {

                for (int levelNumber : topicList) {
                    int count = 0;
                    DecimalFormat formatter = new DecimalFormat("#0000");
                    StringBuilder builder = new StringBuilder();
                    builder.append("string_beginners_");
                    builder.append(formatter.format(levelNumber));

                    Log.e("AppLog", "_>>>>> " + builder);

                    String[] OwnLanguage = context.getResources().getStringArray(context.getResources().getIdentifier("" + builder, "array", context.getPackageName()));
                    String question = "";
                    int optionCounter = 2;
                    String tempStringForNative = null;
                    String tempStringForOption = "";
                    int answerNumber = 1;
                    String answerExplanation = null;

                    // Each question takes: text, "optionCount;answer", options, explanation
                    for (int j = 0; j < OwnLanguage.length; j++) {
                        count++;
                        if (count == 1) {
                            question = OwnLanguage[j];
                        } else if (count == 2) {
                            optionCounter = Integer.parseInt(OwnLanguage[j].split(";")[0]);
                            answerNumber = Integer.parseInt(OwnLanguage[j].split(";")[1]);
                        } else if (count == 3) {
                            tempStringForNative = OwnLanguage[j];
                        } else if (count == 4) {
                            tempStringForNative = tempStringForOption + "####" + OwnLanguage[j];
                        } else if (count == 5) {
                            if (optionCounter == 2) {
                                answerExplanation = OwnLanguage[j];
                                count = 0;

                                Question parsedQuestion = new Question();
                                parsedQuestion.setId(String.valueOf(1));
                                parsedQuestion.setQuestion(question);
                                parsedQuestion.setAnswerExplanation(answerExplanation);
                                parsedQuestion.setAnswerNumber(String.valueOf(answerNumber));

                                parsedQuestion.setOptionArray(tempStringForOption);
                                questions.add(parsedQuestion);
                            } else
                                tempStringForOption = tempStringForOption + "####" + OwnLanguage[j];
                        } else if (count == 6) {
                            answerExplanation = OwnLanguage[j];
                            count = 0;

                            Question parsedQuestion = new Question();
                            parsedQuestion.setId(String.valueOf(1));
                            parsedQuestion.setQuestion(question);
                            parsedQuestion.setAnswerExplanation(answerExplanation);
                            parsedQuestion.setAnswerNumber(String.valueOf(answerNumber));

                            parsedQuestion.setOptionArray(tempString);
                            questions.add(parsedQuestion);
                            tempString = "";
                        }
                        // Same two-step shift as in insertTasks.
                        tempString = tempStringForOption;
                        // the options collected so far become the base for the next entry
                        tempStringForOption = tempStringForNative;
                    }
                }
            }
            Log.e("AppLog", "size"+questions.size());
        }catch (Exception e){
            Log.e("AppLog", "--> "+ e.getMessage());
        }

        return questions;
    }

    /**
     * Decodes the whole stream as UTF-8 in 2048-char chunks; the stream is closed in finally even
     * if reading fails, so it cannot be reused afterwards.
     */
    private String convertStreamToStringUTF8(InputStream stream) throws IOException {
        Writer writer = new StringWriter();

        char[] buffer = new char[2048];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(stream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            stream.close();
        }
        return writer.toString();
    }

    /**
     * The TypeToken is built after the read, so if opening or reading the asset fails, the trace
     * is printed and fromJson still runs with an empty string and a null type.
     */
    public Grammar getGrammarInformation(Context context) {
        String json = "";
        Gson gson = new Gson();
        Type type = null;
        try {
            json = convertStreamToStringUTF8(context.getAssets().open("contents.json"));
            type = new TypeToken<Grammar>() {
            }.getType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson.fromJson( json, type );
    }

    /**
     * Builds 100 entries named "Mock Test - 1" to "Mock Test - 100", each with topicId equal to
     * its number.
     */
    public ArrayList<Test> getMockTestList() {
        ArrayList<Test> tests = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            tests.add(new Test("Mock Test - " + String.valueOf(i), i));
        }
        return tests;
    }

}
