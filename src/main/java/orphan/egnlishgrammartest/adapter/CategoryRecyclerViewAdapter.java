/*
 * Lists tests, grammar lessons or mock tests in a RecyclerView and opens the matching screen when
 * a row is tapped. The constructor used fixes which list and which behaviour apply: the Test
 * constructors fill items and set isMainCategory or isMockTest, while the CustomGrammar
 * constructor fills customGrammars and sets grammarActivity. onBindViewHolder reads those flags to
 * format each row and to show a tick based on stored quiz scores. Each ViewHolder reads the flags
 * once, when it is created, to pick its click target and to set the shared
 * Constants.GRAMMAR_TOPIC_MOCK_VALUE.
 */
package orphan.egnlishgrammartest.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.activity.MockTestActivity;
import orphan.egnlishgrammartest.activity.QuizActivity;
import orphan.egnlishgrammartest.activity.SubCategoryActivity;
import orphan.egnlishgrammartest.activity.WebviewActivity;
import orphan.egnlishgrammartest.model.CustomGrammar;
import orphan.egnlishgrammartest.model.Test;
import orphan.egnlishgrammartest.utils.Constants;
import orphan.egnlishgrammartest.utils.SharedPreference;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private List<Test> items;
    private List<CustomGrammar> customGrammars;
    /**
     * When true, rows are top-level categories that open SubCategoryActivity. When false, Test
     * names must look like "number. title", and the number becomes the quiz key.
     */
    public boolean isMainCategory;
    public static int layout;
    public static MediaPlayer mp;
    /**
     * Screen size in pixels, recorded only by the first constructor.
     */
    int width, height;

    /**
     * Set only by the CustomGrammar constructor. When it is true, items is null and customGrammars
     * backs every row.
     */
    public boolean grammarActivity = false;
    /**
     * Set through the four-argument constructor. Holders read it when they are created, so
     * changing it afterwards leaves their click targets as they were, although onBindViewHolder
     * reads it on every bind.
     */
    public boolean isMockTest = false;
    public CategoryRecyclerViewAdapter(Context context, List<Test> items, boolean isMainCategory) {
        this.items = items;
        this.context = context;
        this.isMainCategory = isMainCategory;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
    }

    public CategoryRecyclerViewAdapter(Context context, List<CustomGrammar> items) {
        this.customGrammars = items;
        this.context = context;
        grammarActivity = true;
    }

    public CategoryRecyclerViewAdapter(Context context, List<Test> items, boolean isMainCategory, boolean isMockTest) {
        this.items = items;
        this.context = context;
        this.isMainCategory = isMainCategory;
        this.isMockTest = isMockTest;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_recycler_view, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(!grammarActivity) {

            Test test = items.get(position);
            if (isMainCategory) {
                // Numbers rows from 1 and sentence-cases the name, so "PRESENT tense" at position
                // 0 shows "1. Present tense". An empty name throws at charAt(0).
                holder.tvTitle.setText((position + 1) + ". " + String.valueOf(test.name.charAt(0)).toUpperCase()
                        + test.name.substring(1, test.name.length()).toLowerCase());
                holder.image.setVisibility(View.GONE);
                // Only the row at position 18 gets an "Intermediate" header. Every other row hides
                // it, because a recycled holder may still show it from an earlier bind.
                if (position == 18) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                    holder.tvHeader.setText("Intermediate");
                } else {
                    holder.tvHeader.setVisibility(View.GONE);
                }
            } else {
                // Sub-category names must hold a dot: "12. present simple" at position 2 shows "3.
                // Present simple", and "12" is the key under which its quiz score is stored.
                String title = test.name.split("\\.")[1].trim();
                String formattedTitle = String.valueOf(title.charAt(0)).toUpperCase() + title.substring(1, title.length()).toLowerCase();
                holder.tvTitle.setText((position + 1) + ". " + formattedTitle);
                // The stored score is text and must parse as an int. A score above 6 shows the
                // tick; otherwise it stays hidden, so a recycled row loses an earlier tick.
                int score = Integer.parseInt(SharedPreference.getQuizScoreValue(context, test.name.split("\\.")[0].trim()));
                holder.image.setVisibility(View.GONE);
                if (score > 6) {
                    holder.image.setVisibility(View.VISIBLE);
                }
            }
            // Mock rows first pass through one of the branches above, so a mock list built with
            // isMainCategory false must also meet the dot rule. Their tick is then decided again
            // from the score stored under "mock#" plus the row position, and it shows only above
            // 44.
            if (isMockTest) {
                int score = Integer.parseInt(SharedPreference.getQuizScoreValue(context, "mock#" + position));
                holder.image.setVisibility(View.GONE);
                if (score > 44)
                    holder.image.setVisibility(View.VISIBLE);
            }

            holder.itemView.setTag(test);
        }else{
            CustomGrammar customGrammar = customGrammars.get(position);
            holder.tvTitle.setText((position + 1) + ". " + customGrammar.getTitle());
            holder.image.setVisibility(View.GONE);
            // Grammar lessons get two level headers: "Intermediate" above position 18 and
            // "Advance" above position 31.
            if (position == 18) {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText("Intermediate");
            }else if (position == 31) {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText("Advance");
            }  else {
                holder.tvHeader.setVisibility(View.GONE);
            }
            holder.itemView.setTag(customGrammar);
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor filled; the other list is null.
        if(!grammarActivity) return items.size();
        return customGrammars.size();
    }

    /**
     * Declared as an inner, non-static class, so each holder reaches the adapter's flags, lists
     * and context. The mode flags are read only here, once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView tvTitle;
        public CardView card_view;
        public TextView tvHeader;


        ViewHolder(final View itemLayoutView) {
            super(itemLayoutView);
            image = itemLayoutView.findViewById(R.id.image);
            tvTitle = itemLayoutView.findViewById(R.id.tvTitle);
            tvHeader = itemLayoutView.findViewById(R.id.tvHeader);
            card_view = itemLayoutView.findViewById(R.id.card_view);

            // Exactly one of three branches wires the row: Test lists that are not mock tests,
            // mock tests, and everything else, which is grammar mode. Each time a holder is
            // created, the chosen branch also overwrites the shared static
            // Constants.GRAMMAR_TOPIC_MOCK_VALUE with 1, 2 or 0.
            if(!grammarActivity && !isMockTest) {
                Constants.GRAMMAR_TOPIC_MOCK_VALUE = 1;
                // The row and its card get the same handler, so a tap anywhere on the item opens
                // the same screen. getAdapterPosition is read at tap time, so the item used is the
                // one now in that slot, not the one bound when the holder was made.
                itemLayoutView.setOnClickListener((v) -> {
                    Log.e("tarikul", "Click");
                    if (isMainCategory) {
                        context.startActivity(new Intent(context, SubCategoryActivity.class)
                                .putExtra("categoryId", items.get(getAdapterPosition()).topicId)
                                .putExtra("categoryName", items.get(getAdapterPosition()).name));
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        // Passes the part of the name before the first dot, untrimmed, as the quiz
                        // index, so "12. present simple" sends "12".
                        context.startActivity(new Intent(context, QuizActivity.class)
                                .putExtra("quizIndex", items.get(getAdapterPosition()).name
                                        .split("\\.")[0])
                        );
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });

                card_view.setOnClickListener(v -> {
                    if (isMainCategory) {
                        context.startActivity(new Intent(context, SubCategoryActivity.class)
                                .putExtra("categoryId", items.get(getAdapterPosition()).topicId)
                                .putExtra("categoryName", items.get(getAdapterPosition()).name));
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        context.startActivity(new Intent(context, QuizActivity.class)
                                .putExtra("quizIndex", items.get(getAdapterPosition()).name
                                        .split("\\.")[0])
                        );
                        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                });
            }else if(isMockTest){
                Constants.GRAMMAR_TOPIC_MOCK_VALUE = 2;
                itemLayoutView.setOnClickListener((v) -> {
                    // The row position, as text, is the mock test index, for example "0" for the
                    // first row.
                    context.startActivity(new Intent(context, MockTestActivity.class)
                            .putExtra("quizIndex", getAdapterPosition() + "")
                    );
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                });

                card_view.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, MockTestActivity.class)
                            .putExtra("quizIndex", getAdapterPosition() + "")
                    );
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                });
            }else{
                Constants.GRAMMAR_TOPIC_MOCK_VALUE = 0;
                itemLayoutView.setOnClickListener((v) -> {
                    // The lesson goes to WebviewActivity as a Gson JSON string in the
                    // "customObject" extra.
                    Gson gson = new Gson();
                    String myJson = gson.toJson(customGrammars.get(getAdapterPosition()));
                    context.startActivity(new Intent(context, WebviewActivity.class).putExtra("customObject", myJson));
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                });

                card_view.setOnClickListener(v -> {
                    Gson gson = new Gson();
                    String myJson = gson.toJson(customGrammars.get(getAdapterPosition()));
                    context.startActivity(new Intent(context, WebviewActivity.class).putExtra("customObject", myJson));
                    ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                });
            }
        }
    }
}
