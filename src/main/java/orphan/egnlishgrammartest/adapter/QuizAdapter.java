/*
 * Shows one multiple-choice question per pager page and marks the answer when an option is tapped.
 * instantiateItem inflates a page, and viewInit fills it from the question at that position,
 * splitting the option text on "####" into two or three choices. The adapter holds a single set of
 * view fields shared by all pages, so every click handler first calls findViews on its own page
 * before answerDisable and the colour helpers touch those fields. A tap locks all options, shows
 * the next button and marks the chosen option, and also marks the correct one when the choice is
 * wrong.
 */
package orphan.egnlishgrammartest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.model.Question;

public class QuizAdapter extends PagerAdapter {
    private ArrayList<Question> questions;
    private TextView tvQuestion;
    private TextView tvAnswerExplanation;
    private TextView tvNextButton;
    private CardView cdAnswerExplanation;
    private CardView cdNextButton;
    private CardView cdOptionOne;
    private CardView cdOptionTwo;
    private CardView cdOptionThree;
    private TextView tvOptionOne;
    private TextView tvOptionTwo;
    private TextView tvOptionThree;
    private ImageView ivOptionOne;
    private ImageView ivOptionTwo;
    private ImageView ivOptionThree;

    private LinearLayout layoutOptionView;

    private Context context;

    public QuizAdapter(Context context, ArrayList<Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_view, container, false);
        viewInit(view, position);
        container.addView(view);
        return view;
    }

    /**
     * Points the view fields at one page's views. The pager holds several pages at once, so each
     * tap points them back at the page that was tapped.
     */
    private void findViews(View view) {
        tvQuestion = view.findViewById(R.id.tvQuestion);
        tvAnswerExplanation = view.findViewById(R.id.tvAnswerExplanation);
        tvNextButton = view.findViewById(R.id.tvNextButton);
        tvOptionOne = view.findViewById(R.id.tvOptionOne);
        tvOptionTwo = view.findViewById(R.id.tvOptionTwo);
        tvOptionThree = view.findViewById(R.id.tvOptionThree);
        cdAnswerExplanation = view.findViewById(R.id.cdAnswerExplanation);
        cdNextButton = view.findViewById(R.id.cdNextButton);
        cdOptionOne = view.findViewById(R.id.cdOptionOne);
        cdOptionTwo = view.findViewById(R.id.cdOptionTwo);
        cdOptionThree = view.findViewById(R.id.cdOptionThree);
        ivOptionOne = view.findViewById(R.id.ivOptionOne);
        ivOptionTwo = view.findViewById(R.id.ivOptionTwo);
        ivOptionThree = view.findViewById(R.id.ivOptionThree);
        layoutOptionView = view.findViewById(R.id.layoutOptionView);
    }

    /**
     * Views are inflated fresh for each page, so a page rebuilt after scrolling away starts
     * unanswered, with its explanation and next button hidden.
     */
    private void viewInit(View view, int position) {
        findViews(view);

        cdNextButton.setVisibility(View.GONE);
        cdAnswerExplanation.setVisibility(View.GONE);
        cdOptionOne.setClickable(true);
        cdOptionTwo.setClickable(true);
        cdOptionThree.setClickable(true);

        Question question = questions.get(position);
        tvQuestion.setText(question.getQuestion());
        tvAnswerExplanation.setText(question.getAnswerExplanation());

        // At least two options are required. "is####are####am" gives A, B and C. String.split
        // drops trailing empty parts, so "is####are####" gives only A and B, and the third card
        // then keeps whatever visibility the layout gives it.
        String[] optionList = question.getOptionArray().split("####");
        tvOptionOne.setText(String.format("A. %s", optionList[0]));
        tvOptionTwo.setText(String.format("B. %s", optionList[1]));
        if (optionList.length > 2) {
            cdOptionThree.setVisibility(View.VISIBLE);
            tvOptionThree.setText(String.format("C. %s", optionList[2]));
        }

        cdOptionOne.setOnClickListener(v -> {
            // Another page may have been instantiated since this one, leaving the fields on that
            // page's views. Re-pointing them here makes the helpers below change this page.
            findViews(view);
            answerDisable();

            // The answer number is compared as text and, on a wrong pick, parsed as an int, so it
            // must be numeric text such as "2".
            if (question.getAnswerNumber().equalsIgnoreCase("1")) {
                positiveColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
            } else {
                negativeColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });

        cdOptionTwo.setOnClickListener(v -> {
            findViews(view);
            answerDisable();

            if (question.getAnswerNumber().equalsIgnoreCase("2")) {
                positiveColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
            } else {
                negativeColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });

        cdOptionThree.setOnClickListener(v -> {
            findViews(view);
            answerDisable();
            if (question.getAnswerNumber().equalsIgnoreCase("3")) {
                positiveColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
            } else {
                negativeColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
                correctAnsIndicator(Integer.parseInt(question.getAnswerNumber()));
            }
        });
    }

    /**
     * Locks all three options so each page takes a single answer, and reveals the next button.
     */
    private void answerDisable() {
        Log.e("tarikul", "Clicked");
        cdNextButton.setVisibility(View.VISIBLE);
        cdOptionOne.setClickable(false);
        cdOptionTwo.setClickable(false);
        cdOptionThree.setClickable(false);
    }

    /**
     * Any number other than 1 or 2 is treated as the third option, so an answer of "3" highlights
     * option C.
     */
    private void correctAnsIndicator(int ansNumber) {
        if (ansNumber == 1) {
            positiveColorChange(cdOptionOne, tvOptionOne, ivOptionOne);
        } else if (ansNumber == 2) {
            positiveColorChange(cdOptionTwo, tvOptionTwo, ivOptionTwo);
        } else {
            positiveColorChange(cdOptionThree, tvOptionThree, ivOptionThree);
        }
    }

    /**
     * Marks an option as correct by recolouring its text and setting a check icon with a colour
     * filter. The card background stays as it was.
     */
    private void positiveColorChange(final CardView cardView, TextView tvOption, ImageView ivOption) {
        tvOption.setTextColor(context.getResources().getColor(R.color.in_card_view_text_color));
        ivOption.setBackgroundResource(R.drawable.ic_check_black_24dp);
        ivOption.setColorFilter(context.getResources().getColor(R.color.error));
    }

    /**
     * Marks a wrong pick: the card is filled with the error colour and shows white text and a
     * cross icon.
     */
    private void negativeColorChange(final CardView cardView, TextView tvOption, ImageView ivOption) {
        cardView.setCardBackgroundColor(context.getResources().getColor(R.color.error));
        tvOption.setTextColor(context.getResources().getColor(R.color.white));
        ivOption.setBackgroundResource(R.drawable.ic_close_black_24dp);
        ivOption.setColorFilter(context.getResources().getColor(R.color.white));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so
        // all pages are rebuilt from the current question list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a page to its view.
        return view == object;
    }
}
