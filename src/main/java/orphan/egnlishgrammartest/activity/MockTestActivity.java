/*
 * Runs a timed 50-question mock grammar test and then lets the user review it. onCreate reads the
 * "quizIndex" extra, draws 10 distinct numbers from a range based on it, asks ParseData for the
 * matching questions and shuffles them, then shows the first one through quizItem. Each option tap
 * records 1, 2 or 3 in givenAnswers, raises correctAnswerCounter on a match and calls
 * moveToNextQuestion; after the 50th step the best score for "mock#" plus the index is stored and
 * successViewDataSet fills the result panel. From there, Review steps through the questions with
 * resultPreview and counter j, and Restart resets the counters and the clock. The handlers share
 * the fields i, j, correctAnswerCounter, givenAnswers and timer.
 */
package orphan.egnlishgrammartest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.Advertisement;
import orphan.egnlishgrammartest.utils.Constants;
import orphan.egnlishgrammartest.utils.ParseData;
import orphan.egnlishgrammartest.utils.SharedPreference;
import orphan.egnlishgrammartest.utils.Utils;

/**
 * Two layouts share the screen: quizLayout for asking and reviewing, and successLayout for the
 * result; the handlers switch between them by swapping their visibility.
 */
public class MockTestActivity extends AppCompatActivity {
    private TextView tvQuestion,
            tvOptionOne,
            tvOptionTwo,
            tvOptionThree,
            tvInstruction,
            tvQuestionCounter, tvAnswerExplanation, tvNextButton, tvCorrect, tvIncorrect, tvHighScore, tvPass;

    private CardView cdOptionOne,
            cdOptionTwo,
            cdOptionThree,
            cdNextButton, cdAnswerExplanation;

    private ImageView ivOptionOne,
            ivOptionTwo,
            ivOptionThree;

    private LinearLayout layoutOptionView,
            layoutNext,
            successLayout,
            quizLayout;
    private Button btnReview, btnRestart, btnLike;

    /**
     * Index of the current test question, starting at its default of 0; the test ends once it
     * reaches 50.
     */
    int i;

    MediaPlayer mediaPlayer;
    private CircleProgressbar progress_circular;
    /**
     * Incremented by the option listeners, and by playAudio when it plays the right tone; Restart
     * sets it back to 0.
     */
    private int correctAnswerCounter = 0;
    /**
     * Holds the option number chosen for each answered question, in the order the questions were
     * answered.
     */
    private ArrayList<Integer> givenAnswers = new ArrayList<>();

    Intent intent;
    /**
     * Set true by resultPreview so that playAudio stays silent and changes no score, and set back
     * to false by quizItem.
     */
    boolean reviewEnableAudioOff;

    RelativeLayout layoutTimer;
    TextView tvTimer;
    /**
     * The clock starts at 9 minutes and 60 seconds, so the first tick shows "9:60"; Restart sets
     * both values back to these starting values.
     */
    public int seconds = 60;
    public int minutes = 9;
    /**
     * Filled by ParseData and then shuffled; indexes 0 to 49 are read through i and j.
     */
    ArrayList<Question> questions;
    /**
     * Rebuilt by randomNumberGenerator and passed to ParseData to choose the questions.
     */
    ArrayList<Integer> randomArray;

    /**
     * Replaced on every timerControl call, and cancelled by Review, Restart and onDestroy.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init and successViewInit, because their findViewById calls
        // look up views in it.
        setContentView(R.layout.activity_quiz);
        init();
        // Result views are bound here so that successViewDataSet can use them whenever the test
        // ends.
        successViewInit();
        // i is still 0 here, so the first shuffled question is shown.
        quizItem(i);
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textView = findViewById(R.id.toolbarTitle);
        textView.setText(getResources().getString(R.string.mock_tet));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        intent = getIntent();

        ParseData parseData = new ParseData();
        // getStringExtra returns null when the extra is absent, and Integer.parseInt then throws
        // NumberFormatException, as it does for any text that is not a number.
        int mockNumber = Integer.parseInt(intent.getStringExtra("quizIndex"));
        Log.e("MockTest", "mock number-> " + mockNumber);
        // The range width is always 296 whatever mockNumber is. For example, mockNumber 1 gives
        // start 6 and limit 301, so nextInt(296) + 6 yields values from 6 to 301.
        randomNumberGenerator(mockNumber+5, mockNumber+300);
        for(int y =0; y<randomArray.size(); y++){
            Log.e("MockTest", "-> "+String.valueOf(randomArray.get(y)));
        }

        // If ParseData throws, only the message is logged and questions stays null, so the
        // Collections.shuffle call below throws NullPointerException.
        try {
            questions = parseData.getMockTestQuestion(MockTestActivity.this, randomArray);
        } catch (Exception e) {
            Log.e("MockTest", "error-> " + e.getMessage());
        }

        // Shuffling puts the same selected questions in a different order on each launch.
        Collections.shuffle(questions);
        viewInit();
    }


    private void viewInit() {
        tvQuestion = findViewById(R.id.tvQuestion);
        tvAnswerExplanation = findViewById(R.id.tvAnswerExplanation);
        tvNextButton = findViewById(R.id.tvNextButton);
        tvOptionOne = findViewById(R.id.tvOptionOne);
        tvOptionTwo = findViewById(R.id.tvOptionTwo);
        tvOptionThree = findViewById(R.id.tvOptionThree);
        tvQuestionCounter = findViewById(R.id.tvQuestionCounter);
        cdAnswerExplanation = findViewById(R.id.cdAnswerExplanation);
        cdNextButton = findViewById(R.id.cdNextButton);
        cdOptionOne = findViewById(R.id.cdOptionOne);
        cdOptionTwo = findViewById(R.id.cdOptionTwo);
        cdOptionThree = findViewById(R.id.cdOptionThree);
        ivOptionOne = findViewById(R.id.ivOptionOne);
        ivOptionTwo = findViewById(R.id.ivOptionTwo);
        ivOptionThree = findViewById(R.id.ivOptionThree);
        layoutOptionView = findViewById(R.id.layoutOptionView);
        layoutNext = findViewById(R.id.layoutNext);
        successLayout = findViewById(R.id.successLayout);
        quizLayout = findViewById(R.id.quizLayout);
        layoutTimer = findViewById(R.id.layoutTimer);
        tvTimer = findViewById(R.id.tvTimer);
        tvInstruction = findViewById(R.id.tvInstruction);

        // The clock area is shown for the test; Review hides it again.
        layoutTimer.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the clock first starts here and restarts whenever
        // the screen returns.
        timerControl();
    }

    // Counts the remaining time down once per second on the UI thread.
    public void timerControl() {
        // Each call builds a new Timer in timer. The old one is stopped first, so coming back to
        // the screen does not leave two clocks counting down.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A first delay of 0 and a period of 1000 ms make the first tick immediate and every later
        // tick one second apart.
        timer.scheduleAtFixedRate(
                new TimerTask() {
                    public void run() {

                        // TimerTask runs on the Timer's own thread, and views may only be changed
                        // on the UI thread, so each tick is posted there; minutes and seconds are
                        // therefore also changed only on the UI thread.
                        runOnUiThread(() -> {
                            tvTimer.setText(String.format("%s:%s", String.valueOf(minutes), String.valueOf(seconds)));
                            seconds--;
                            // Trace from 9:60: ticks show 9:60, 9:59 and so on down to 9:1; the
                            // tick that brings seconds to 0 also shows "9:0", then resets seconds
                            // to 60 and minutes to 8.
                            if (seconds == 0) {
                                tvTimer.setText(String.format("%s:%s", String.valueOf(minutes), String.valueOf(seconds)));
                                seconds = 60;
                                minutes = minutes - 1;
                            }
                        });
                    }
                },
                0, 1000);
    }

    /**
     * Shows the question at index with fresh option cards and attaches new listeners that capture
     * this question; index is i in every call shown.
     */
    public void quizItem(int index) {
        reviewEnableAudioOff = false;
        viewRefresh();
        // The counter shows i + 1, so index 0 reads "1/50"; the total is the fixed 50 and does not
        // come from questions.size().
        tvQuestionCounter.setText(String.format("%d/%d", i + 1, 50));

        final Question question = questions.get(index);

        tvQuestion.setText(question.getQuestion());
        tvAnswerExplanation.setText(String.format("Explanation: %s", question.getAnswerExplanation()));
        // The options are stored as one string joined by "####"; fewer than two parts makes
        // answerText[1] throw ArrayIndexOutOfBoundsException.
        String[] answerText = question.getOptionArray().split("####");
        tvOptionOne.setText(String.format("A. %s", answerText[0]));
        tvOptionTwo.setText(String.format("B. %s", answerText[1]));
        final Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_to_left);
        Animation zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        layoutOptionView.startAnimation(myAnim);
        tvQuestion.startAnimation(zoomAnimation);

        // viewRefresh hid the third card, so it only reappears when a third option exists.
        if (answerText.length > 2) {
            cdOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(String.format("C. %s", answerText[2]));
        }


        // Each call replaces the previous listener, so a tap always scores against the question
        // shown now.
        cdOptionOne.setOnClickListener(view -> {
            answerDisable();
            // givenAnswers gains one entry per answered question. In review, entry n is read as
            // the answer to questions.get(n).
            givenAnswers.add(1);
            // The stored answer number is text, so it is compared with the string "1", not the
            // int.
            if (question.getAnswerNumber().equalsIgnoreCase("1")) {
                correctAnswerCounter++;
            }
            moveToNextQuestion();
        });

        cdOptionTwo.setOnClickListener(view -> {
            answerDisable();
            givenAnswers.add(2);
            if (question.getAnswerNumber().equalsIgnoreCase("2")) {
                correctAnswerCounter++;
            }
            moveToNextQuestion();
        });

        cdOptionThree.setOnClickListener(view -> {
            answerDisable();
            givenAnswers.add(3);
            if (question.getAnswerNumber().equalsIgnoreCase("3")) {
                correctAnswerCounter++;
            }
            moveToNextQuestion();
        });

        // Used to step past a question whose answer panel is showing; it runs the same finish path
        // as moveToNextQuestion.
        cdNextButton.setOnClickListener(view -> {
            // Advancing with this button adds no entry to givenAnswers.
            i++;
            if (i < 50) {
                quizItem(i);
            } else {
                // The saved value must parse as an int, and it is overwritten only when this run
                // scored higher, so an equal score leaves it as it is.
                String savedScore = SharedPreference.getQuizScoreValue(MockTestActivity.this, "mock#" + intent.getStringExtra("quizIndex"));
                if (Integer.parseInt(savedScore) < correctAnswerCounter) {
                    SharedPreference.setQuizScore(MockTestActivity.this, "mock#" + intent.getStringExtra("quizIndex"), String.valueOf(correctAnswerCounter));
                }
                successViewDataSet();
                quizLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * Called after every answer tap; the 50th step stores the best score and switches to the
     * result panel instead of showing another question.
     */
    public void moveToNextQuestion() {
        i++;
        if (i < 50) {
            quizItem(i);
        } else {
            String savedScore = SharedPreference.getQuizScoreValue(MockTestActivity.this, "mock#" + intent.getStringExtra("quizIndex"));
            if (Integer.parseInt(savedScore) < correctAnswerCounter) {
                SharedPreference.setQuizScore(MockTestActivity.this, "mock#" + intent.getStringExtra("quizIndex"), String.valueOf(correctAnswerCounter));
            }
            successViewDataSet();
            quizLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the cards to their neutral state before each question, whether asked or reviewed, so
     * colours and icons from the previous one do not carry over.
     */
    private void viewRefresh() {
        layoutNext.setVisibility(View.GONE);
        cdNextButton.setVisibility(View.GONE);
        cdAnswerExplanation.setVisibility(View.GONE);
        cdOptionThree.setVisibility(View.GONE);
        cdOptionOne.setClickable(true);
        cdOptionTwo.setClickable(true);
        cdOptionThree.setClickable(true);
        tvOptionOne.setTextColor(getResources().getColor(R.color.title_text_color));
        tvOptionTwo.setTextColor(getResources().getColor(R.color.title_text_color));
        tvOptionThree.setTextColor(getResources().getColor(R.color.title_text_color));

        // A resource id of 0 clears the check or cross icon set by the colour helpers.
        ivOptionOne.setBackgroundResource(0);
        ivOptionTwo.setBackgroundResource(0);
        ivOptionThree.setBackgroundResource(0);

        cdOptionOne.setCardBackgroundColor(getResources().getColor(R.color.white));
        cdOptionTwo.setCardBackgroundColor(getResources().getColor(R.color.white));
        cdOptionThree.setCardBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Locks all three options so only one answer per question is recorded, and shows the
     * explanation and Next.
     */
    private void answerDisable() {
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        cdNextButton.startAnimation(myAnim);
        cdOptionOne.setClickable(false);
        cdOptionTwo.setClickable(false);
        cdOptionThree.setClickable(false);
        cdNextButton.setVisibility(View.VISIBLE);
        cdAnswerExplanation.setVisibility(View.VISIBLE);
        layoutNext.setVisibility(View.VISIBLE);

    }

    /**
     * Any answer number other than 1 or 2 marks the third card.
     */
    private void correctAnsIndicator(int answerNo) {
        if (answerNo == 1)
            correctColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
        else if (answerNo == 2)
            correctColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
        else
            correctColorChange(cdOptionThree, tvOptionThree, ivOptionThree);

    }

    /**
     * Marks the chosen correct card and colours the text of the other options with the error
     * colour; the cards are identified by reference comparison.
     */
    private void positiveColorChange(CardView view, TextView textView, ImageView imageView) {
        playAudio(true);
        if (cdOptionOne != view)
            tvOptionOne.setTextColor(getResources().getColor(R.color.error));
        if (cdOptionTwo != view)
            tvOptionTwo.setTextColor(getResources().getColor(R.color.error));
        if (cdOptionThree != view)
            tvOptionThree.setTextColor(getResources().getColor(R.color.error));

        view.setCardBackgroundColor(getResources().getColor(R.color.in_card_view_text_color));
        textView.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_check_white_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.error));
    }

    private void correctColorChange(CardView view, TextView textView, ImageView imageView) {
        view.setCardBackgroundColor(getResources().getColor(R.color.in_card_view_text_color));
        textView.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_check_white_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.error));
    }

    private void negativeColorChange(CardView view, TextView textView, ImageView imageView) {
        playAudio(false);
        view.setCardBackgroundColor(getResources().getColor(R.color.error));
        textView.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_close_black_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * A new MediaPlayer is created for each call and releases itself on completion; nothing plays
     * while reviewEnableAudioOff is true.
     */
    public void playAudio(boolean isRightTone) {
        if (!reviewEnableAudioOff) {
            if (isRightTone) {
                correctAnswerCounter++;
                mediaPlayer = MediaPlayer.create(this, R.raw.right);
            } else
                mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
    }

    /*****
     *
     *For the Review mock test.
     */
    int j = 0;

    /**
     * Shows the question at resultPreviewCounter with the answer recorded for it; givenAnswers
     * must have an entry at that position, or get throws IndexOutOfBoundsException.
     */
    public void resultPreview(int resultPreviewCounter) {
        reviewEnableAudioOff = true;
        viewRefresh();
        tvQuestionCounter.setText(String.format("%d/%d", j + 1, 50));
        // The options stay locked and the explanation stays visible, because review only displays
        // the recorded answers.
        cdOptionOne.setClickable(false);
        cdOptionTwo.setClickable(false);
        cdOptionThree.setClickable(false);
        layoutNext.setVisibility(View.VISIBLE);
        cdNextButton.setVisibility(View.VISIBLE);
        tvNextButton.setVisibility(View.VISIBLE);
        cdAnswerExplanation.setVisibility(View.VISIBLE);

        Question question = questions.get(resultPreviewCounter);
        tvQuestion.setText(question.getQuestion());
        tvAnswerExplanation.setText(String.format("Explanation: %s", question.getAnswerExplanation()));
        String[] answerText = question.getOptionArray().split("####");
        tvOptionOne.setText(String.format("A. %s", answerText[0]));
        tvOptionTwo.setText(String.format("B. %s", answerText[1]));
        if (answerText.length > 2) {
            cdOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(String.format("C. %s", answerText[2]));
        }

        // The stored int answer is turned into a string so it can be compared with the text answer
        // number.
        if (question.getAnswerNumber().equalsIgnoreCase(String.valueOf(givenAnswers.get(resultPreviewCounter)))) {
            if (givenAnswers.get(resultPreviewCounter) == 1)
                positiveColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            if (givenAnswers.get(resultPreviewCounter) == 2)
                positiveColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            if (givenAnswers.get(resultPreviewCounter) == 3)
                positiveColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
        } else {
            // On a wrong answer the correct card is marked green first, then the chosen card is
            // painted red with a cross.
            correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            if (givenAnswers.get(resultPreviewCounter) == 1)
                negativeColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            if (givenAnswers.get(resultPreviewCounter) == 2)
                negativeColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            if (givenAnswers.get(resultPreviewCounter) == 3)
                negativeColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
        }

        // This replaces the Next listener that quizItem set, so during review the button advances
        // j instead of i.
        cdNextButton.setOnClickListener(view -> {
           j++;
            if (j < 50) {
                // Clearing the flag after the first step stops later steps from setting up the ads
                // again.
                if (Constants.IS_ADD_SHOW){
                    Advertisement.initializeAdMob(MockTestActivity.this);
                    Constants.IS_ADD_SHOW=false;
                }
                resultPreview(j);
            } else {
                successViewDataSet();
                quizLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the result-panel views; this must run before successViewDataSet.
     */
    public void successViewInit() {
        tvCorrect = findViewById(R.id.tvCorrect);
        tvIncorrect = findViewById(R.id.tvIncorrect);
        tvHighScore = findViewById(R.id.tvHighScore);
        btnReview = findViewById(R.id.btnReview);
        btnRestart = findViewById(R.id.btnRestart);
        btnLike = findViewById(R.id.btnLike);
        progress_circular = findViewById(R.id.progress_circular);
        tvPass = findViewById(R.id.tvPass);
    }

    public void successViewDataSet() {
        tvCorrect.setText(String.format("%d Correct", correctAnswerCounter));

        // A pass needs more than 44 of 50: a score of 45 shows "Pass" and 44 shows "Fail".
        if (correctAnswerCounter > 44){
            tvPass.setText("Pass");
            tvPass.setTextColor(Color.parseColor("#0ba706"));
        }else {
            tvPass.setText("Fail");
            tvPass.setTextColor(Color.parseColor("#ff3600"));
        }


        tvInstruction.setText(getResources().getString(R.string.mock_instruction));
        // Every question not counted as correct is counted as incorrect, so 45 correct shows "5
        // Incorrect".
        tvIncorrect.setText(String.format("%d Incorrect", 50 - correctAnswerCounter));
        // This is read after any save, so the high score includes this run.
        int max = Integer.parseInt(SharedPreference.getQuizScoreValue(MockTestActivity.this, "mock#" + intent.getStringExtra("quizIndex")));
        tvHighScore.setText(String.format("High Score: %d", max));
        // Each correct answer is worth 2, so 50 correct fills the circle to 100 and 45 fills it to
        // 90.
        progress_circular.setProgress(correctAnswerCounter * 2);

        // Review stops the clock and restarts at the first question through resultPreview.
        btnReview.setOnClickListener(view -> {
            quizLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            j = 0;
            timer.cancel();
            layoutTimer.setVisibility(View.GONE);
            resultPreview(j);
        });

        // Clears the score and answers and restarts the clock from 9:60 on the same shuffled
        // questions.
        btnRestart.setOnClickListener(view -> {
            i = 0;
            correctAnswerCounter = 0;
            givenAnswers.clear();
            quizLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            // The old Timer is cancelled before timerControl replaces timer; otherwise it keeps
            // ticking with no handle left to stop it.
            timer.cancel();
            seconds = 60;
            minutes = 9;
            timerControl();
            layoutTimer.setVisibility(View.VISIBLE);
            quizItem(i);
        });
        // The rating flow only opens when Utils reports a connection; otherwise a short toast is
        // shown.
        btnLike.setOnClickListener(view -> {
            if (Utils.isConnectedToInternet(MockTestActivity.this))
                Utils.rateUs(MockTestActivity.this);
            else
                Toast.makeText(MockTestActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clock runs on its own thread and would outlive the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default closing animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // Fills randomArray with 10 distinct numbers between start and limit, inclusive.
    public void randomNumberGenerator(int start, int limit) {
        Log.e("MockTest", "ok");
        Random ran = new Random();
        // Each call starts a new list, so any earlier selection is discarded.
        randomArray = new ArrayList<>();
        Log.e("MockTest", "ok");
        // The loop only ends once 10 distinct values are found. The range limit - start + 1 must
        // therefore hold at least 10 values, or the loop never exits.
        while (randomArray.size() <10) {
            // nextInt(bound) returns 0 to bound - 1, so adding start gives start to limit
            // inclusive.
            int e = ran.nextInt((limit - start) + 1) + start;
            Log.e("MockTest", "ok"+e);
            // A duplicate draw is dropped and the loop draws again, so the list stays distinct.
            if (!randomArray.contains(e)) {
                randomArray.add(e);
            }
        }
    }
}
