/*
 * Runs a ten-question multiple-choice grammar quiz on one screen, then shows a result panel and
 * can replay the answers for review. onCreate loads the chosen topic's questions, shuffles them
 * and shows the first. quizItem binds one question, and its option listeners record the pick in
 * givenAnswers while the colour helpers and playAudio mark it right or wrong and count correct
 * answers. The Next button advances i until ten questions are done, saves a higher score and
 * switches to the result panel filled by successViewDataSet. Review walks the same questions with
 * resultPreview, using j and the stored picks, while reviewEnableAudioOff keeps sound and scoring
 * off.
 */
package orphan.egnlishgrammartest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import android.widget.TextView;
import android.widget.Toast;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.util.ArrayList;
import java.util.Collections;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.adapter.QuizAdapter;
import orphan.egnlishgrammartest.model.Question;
import orphan.egnlishgrammartest.utils.Advertisement;
import orphan.egnlishgrammartest.utils.Constants;
import orphan.egnlishgrammartest.utils.ParseData;
import orphan.egnlishgrammartest.utils.SharedPreference;
import orphan.egnlishgrammartest.utils.Utils;

public class QuizActivity extends AppCompatActivity {

    private TextView tvQuestion, tvAnswerExplanation, tvNextButton;
    private TextView tvOptionOne, tvOptionTwo, tvOptionThree, tvQuestionCounter;
    private CardView cdAnswerExplanation, cdNextButton;
    private CardView cdOptionOne, cdOptionTwo, cdOptionThree;
    private ImageView ivOptionOne, ivOptionTwo, ivOptionThree;

    private LinearLayout layoutOptionView, quizLayout, successLayout;
    private LinearLayout layoutNext;

    private TextView tvCorrect, tvIncorrect, tvHighScore, tvPass;
    private Button btnReview, btnRestart, btnLike;
    private CircleProgressbar progress_circular;

    /**
     * i is the position in the quiz and j the position in review. Both index questions and
     * givenAnswers.
     */
    int i, j = 0;
    ArrayList<Question> questions;
    Intent intent;

    /**
     * Raised only by playAudio(true), and only while reviewEnableAudioOff is false; Restart sets
     * it back to zero.
     */
    private int correctAnswerCounter = 0;
    /**
     * Holds 1, 2 or 3 for each answered question, in quiz order, so entry n matches
     * questions.get(n); Restart clears it.
     */
    private ArrayList<Integer> givenAnswers = new ArrayList<>();
    private int randomQuestionNumber[];
    ViewPager viewPager;
    QuizAdapter quizAdapter;
    MediaPlayer mediaPlayer;
    /**
     * True while reviewing, so the reused colour helpers neither play a sound nor add to
     * correctAnswerCounter; quizItem sets it back to false.
     */
    boolean reviewEnableAudioOff = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Toolbar appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.app_name));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        intent = getIntent();
        ParseData parseData = new ParseData();
        try {
            // The quizIndex extra is a string: it is parsed to an int for loading, and used
            // unparsed as the key of the stored high score.
            questions = parseData.insertTasks(QuizActivity.this, Integer.parseInt(intent.getStringExtra("quizIndex")));
        } catch (Exception e) {
            Log.e("QuizLog", "error-> " + e.getMessage());
        }

        // Shuffling gives a new order on each launch, and since only indexes 0 to 9 are shown, a
        // topic with more than ten questions yields a different ten each time.
        Collections.shuffle(questions);

        // Views must be looked up before quizItem runs, because it writes to them at once.
        viewInit();
        successViewInit();
        quizItem(i);

    }

    /**
     * Caches the quiz panel views; successViewInit does the same for the result panel.
     */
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
    }

    /**
     * Reattaches the option and Next listeners on every call so that they close over this
     * question, replacing the listeners set for the previous one. The counter text uses i + 1, so
     * callers pass i as index.
     */
    public void quizItem(int index) {
        // Leaving review mode here makes answers count and play sound again after Restart.
        reviewEnableAudioOff = false;
        // Clears the colours and hides Next, the explanation and option three before the new
        // question is bound.
        viewRefresh();
        tvQuestionCounter.setText(String.format("%d/%d", i + 1, 10));
        final Question question = questions.get(index);
        tvQuestion.setText(question.getQuestion());
        tvAnswerExplanation.setText(String.format("Explanation: %s", question.getAnswerExplanation()));

        // options are stored in one string, separated by "####"
        String option[] = question.getOptionArray().split("####");
        tvOptionOne.setText(String.format("A. %s", option[0]));
        tvOptionTwo.setText(String.format("B. %s", option[1]));
        // With two options, for example "yes####no", option three stays hidden as viewRefresh left
        // it.
        if (option.length > 2) {
            cdOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(String.format("C. %s", option[2]));
        }

        cdOptionOne.setOnClickListener(view -> {
            // Answering makes all options unclickable, so each question adds only one entry to
            // givenAnswers.
            answerDisable();
            givenAnswers.add(1);
            // The answer number is compared as a string, so the stored value must be exactly "1",
            // "2" or "3".
            if (question.getAnswerNumber().equalsIgnoreCase("1")) {
                positiveColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            } else {
                negativeColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
                // After a wrong pick, the correct option is highlighted as well.
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });

        cdOptionTwo.setOnClickListener(view -> {
            answerDisable();
            givenAnswers.add(2);
            if (question.getAnswerNumber().equalsIgnoreCase("2")) {
                positiveColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            } else {
                negativeColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });
        cdOptionThree.setOnClickListener(view -> {
            answerDisable();
            givenAnswers.add(3);
            if (question.getAnswerNumber().equalsIgnoreCase("3")) {
                positiveColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
            } else {
                negativeColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });

        cdNextButton.setOnClickListener(view -> {
            i++;
            // Ten questions per run: after the tenth answer i becomes 10 and the result panel is
            // shown instead.
            if (i < 10) {
                quizItem(i);
            } else {
                // The stored score is a string and is replaced only when it is strictly lower; for
                // example, stored 6 with 8 correct saves 8, while stored 8 with 8 correct keeps
                // it.
                if (Integer.parseInt(SharedPreference.getQuizScoreValue(QuizActivity.this, intent.getStringExtra("quizIndex"))) < correctAnswerCounter) {
                    SharedPreference.setQuizScore(QuizActivity.this, intent.getStringExtra("quizIndex"), String.valueOf(correctAnswerCounter));
                }
                successViewDataSet();
                quizLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                // The flag is cleared after the first ad, so later finished quizzes in the same
                // process skip it.
                if(Constants.IS_ADD_SHOW_AFTER_TOPIC_TEST){
                    Advertisement.initializeAdMob(QuizActivity.this);
                    Constants.IS_ADD_SHOW_AFTER_TOPIC_TEST = false;
                }
            }
        });
    }

    /**
     * Returns the panel to its unanswered state; this is needed because the same views are reused
     * for every question and every review page.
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
        ivOptionOne.setBackgroundResource(0);
        ivOptionTwo.setBackgroundResource(0);
        ivOptionThree.setBackgroundResource(0);
        cdOptionOne.setCardBackgroundColor(getResources().getColor(R.color.white));
        cdOptionTwo.setCardBackgroundColor(getResources().getColor(R.color.white));
        cdOptionThree.setCardBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Locking the cards here stops a second tap from adding another answer or raising the score
     * twice.
     */
    private void answerDisable() {
        Animation zoom_in_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        cdNextButton.startAnimation(zoom_in_anim);
        cdOptionOne.setClickable(false);
        cdOptionTwo.setClickable(false);
        cdOptionThree.setClickable(false);
        cdNextButton.setVisibility(View.VISIBLE);
        cdAnswerExplanation.setVisibility(View.VISIBLE);
        layoutNext.setVisibility(View.VISIBLE);
    }

    /**
     * Any id other than 1 or 2 marks option three.
     */
    private void correctAnsIndicator(int correctAnsId) {
        if (correctAnsId == 1) {
            correctColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
        } else if (correctAnsId == 2) {
            correctColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
        } else {
            correctColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
        }
    }

    /**
     * Marks the chosen card as right and turns the text of the other options to the error colour.
     * Through playAudio it also adds one to the score, except in review.
     */
    private void positiveColorChange(CardView cardView, TextView tvOption, ImageView imageView) {
        playAudio(true);

        if (cdOptionOne != cardView) {
            tvOptionOne.setTextColor(getResources().getColor(R.color.error));
        }
        if (cdOptionTwo != cardView) {
            tvOptionTwo.setTextColor(getResources().getColor(R.color.error));
        }
        if (cdOptionThree != cardView) {
            tvOptionThree.setTextColor(getResources().getColor(R.color.error));
        }
        cardView.setCardBackgroundColor(getResources().getColor(R.color.in_card_view_text_color));
        tvOption.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_check_white_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.error));
    }

    /**
     * Gives the same highlight as a right pick but with no sound and no score change; it is used
     * to reveal the answer after a wrong pick.
     */
    private void correctColorChange(CardView cardView, TextView tvOption, ImageView imageView) {
        cardView.setCardBackgroundColor(getResources().getColor(R.color.in_card_view_text_color));
        tvOption.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_check_white_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.error));
    }

    /**
     * Reports a wrong pick through playAudio(false), which plays a sound but leaves the count
     * unchanged.
     */
    private void negativeColorChange(CardView cardView, TextView tvOption, ImageView imageView) {
        playAudio(false);
        cardView.setCardBackgroundColor(getResources().getColor(R.color.error));
        tvOption.setTextColor(getResources().getColor(R.color.white));
        imageView.setBackgroundResource(R.drawable.ic_close_black_24dp);
        imageView.setColorFilter(getResources().getColor(R.color.white));
    }

    public void playAudio(boolean rightOrWrong) {
        // Each tapped answer reaches here once, through the positive or the negative helper, so
        // the count rises by at most one per question.
        if (!reviewEnableAudioOff) {
            if (rightOrWrong) {
                correctAnswerCounter++;
                mediaPlayer = MediaPlayer.create(QuizActivity.this, R.raw.right);
            } else {
                mediaPlayer = MediaPlayer.create(QuizActivity.this, R.raw.wrong);
            }
            mediaPlayer.start();
            // A new player is made for each answer and released when its clip ends.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        }
    }

    /**
     * This replays question index with the stored answer and the same colouring as the quiz, with
     * options locked and Next already shown.
     */
    public void resultPreview(final int index) {
        // This is set before the colour helpers run, so replaying a right answer does not add to
        // correctAnswerCounter again.
        reviewEnableAudioOff = true;
        viewRefresh();
        // The counter uses j, which equals index for every caller here.
        tvQuestionCounter.setText(String.format("%d/%d", j + 1, 10));
        cdOptionOne.setClickable(false);
        cdOptionTwo.setClickable(false);
        cdOptionThree.setClickable(false);
        layoutNext.setVisibility(View.VISIBLE);
        cdNextButton.setVisibility(View.VISIBLE);
        tvNextButton.setVisibility(View.VISIBLE);
        cdAnswerExplanation.setVisibility(View.VISIBLE);

        final Question question = questions.get(index);
        tvQuestion.setText(question.getQuestion());
        tvAnswerExplanation.setText(String.format("Explanation: %s", question.getAnswerExplanation()));

        String option[] = question.getOptionArray().split("####");
        tvOptionOne.setText(String.format("A. %s", option[0]));
        tvOptionTwo.setText(String.format("B. %s", option[1]));
        if (option.length > 2) {
            cdOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(String.format("C. %s", option[2]));
        }

        // The stored pick is an Integer, so it is turned into a string to match the answer number;
        // for example, answer "2" with pick 2 takes the positive branch.
        if (question.getAnswerNumber().equalsIgnoreCase(String.valueOf(givenAnswers.get(index)))) {
            if (givenAnswers.get(index) == 1) {
                positiveColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            }
            if (givenAnswers.get(index) == 2) {
                positiveColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            }
            if (givenAnswers.get(index) == 3) {
                positiveColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
            }
        } else {
            // The correct option is marked first and the wrong pick second; they are different
            // cards, so neither overwrites the other.
            correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            if (givenAnswers.get(index) == 1) {
                negativeColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            }
            if (givenAnswers.get(index) == 2) {
                negativeColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            }
            if (givenAnswers.get(index) == 3) {
                negativeColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
            }
        }

        // Replaces the quiz's Next listener for review; after the tenth page it returns to the
        // result panel.
        cdNextButton.setOnClickListener(view -> {
            j++;
            if (j < 10) {
                resultPreview(j);
            } else {
                successViewDataSet();
                quizLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Looked up once in onCreate, before any result is shown.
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

    /**
     * Fills the result panel from correctAnswerCounter and rebinds its buttons. It runs at the end
     * of a quiz and again at the end of review, where the count is unchanged.
     */
    public void successViewDataSet() {
        tvCorrect.setText(String.format("%d Correct", correctAnswerCounter));

        // Seven or more correct out of ten is a pass.
        if (correctAnswerCounter > 6) {
            tvPass.setText("Pass");
            tvPass.setTextColor(Color.parseColor("#0ba706"));
        } else {
            tvPass.setText("Fail");
            tvPass.setTextColor(Color.parseColor("#ff3600"));
        }
        // Uses the fixed count of ten questions, so 7 correct shows 3 incorrect.
        tvIncorrect.setText(String.format("%d Incorrect", 10 - correctAnswerCounter));
        // Read after the save in the Next listener, so a new best score shows here at once.
        int highScore = Integer.parseInt(SharedPreference.getQuizScoreValue(QuizActivity.this, intent.getStringExtra("quizIndex")));
        tvHighScore.setText(String.format("High Score: %d", highScore));
        // Each correct answer adds ten percent; for example, 7 correct gives 70.
        progress_circular.setProgress(correctAnswerCounter * 10);

        btnReview.setOnClickListener(view -> {
            quizLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            // Review starts from the first question, in the order just played.
            j = 0;
            resultPreview(j);
        });

        btnRestart.setOnClickListener(view -> {
            // Restart keeps the same shuffled order, and clearing givenAnswers keeps its indexes
            // aligned with the new run.
            i = 0;
            correctAnswerCounter = 0;
            givenAnswers.clear();
            quizLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            quizItem(i);
        });

        btnLike.setOnClickListener(view -> {
            // Opens the rating flow only when a connection is reported, and otherwise shows a
            // short message.
            if (Utils.isConnectedToInternet(QuizActivity.this)) {
                Utils.rateUs(QuizActivity.this);
            } else {
                Toast.makeText(QuizActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies a fade to the transition as the activity leaves.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
