/*
 * Main screen that uses three tab-like text views to switch one RecyclerView between three lists.
 * The lists are numbered grammar entries flattened from parsed topics, a topic-test list built
 * from InformationContainer's array, and a mock-test list from ParseData. onResume picks the list
 * from the static Constants.GRAMMAR_TOPIC_MOCK_VALUE, while clicks switch it directly. Every
 * switch builds a new adapter and layout manager, and textViewBackgroundChange first resets all
 * three tabs, then highlights the chosen one.
 */
package orphan.egnlishgrammartest;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import orphan.egnlishgrammartest.adapter.CategoryRecyclerViewAdapter;
import orphan.egnlishgrammartest.model.CustomGrammar;
import orphan.egnlishgrammartest.model.grammar.Child;
import orphan.egnlishgrammartest.model.grammar.Grammar;
import orphan.egnlishgrammartest.model.grammar.Topic;
import orphan.egnlishgrammartest.utils.Constants;
import orphan.egnlishgrammartest.utils.InformationContainer;
import orphan.egnlishgrammartest.utils.ParseData;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the activity itself, set in onCreate; used as the Toast context when recoloring fails.
     */
    Context context;

    RecyclerView recyclerView;
    TextView tvGrammar, tvTest, tvMockTest;

    LinearLayout topicTitleLayout;

    CategoryRecyclerViewAdapter adapter;
    ParseData parseData;
    InformationContainer informationContainer;

    Grammar grammar;
    List<CustomGrammar> customGrammars;
    /**
     * Running 1-based number given to each flattened grammar entry; reset to 1 on every grammar
     * rebuild so numbering never carries over.
     */
    int grammarIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        parseData = new ParseData();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleTextView = findViewById(R.id.toolbarTitle);
        titleTextView.setText(getResources().getString(R.string.app_name));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        recyclerView = findViewById(R.id.recyclerView);
        topicTitleLayout = findViewById(R.id.topicTitleLayout);
        tvGrammar = findViewById(R.id.tvGrammar);
        tvTest = findViewById(R.id.tvTest);
        tvMockTest = findViewById(R.id.tvMockTest);

        tvGrammar.setOnClickListener(this);
        tvTest.setOnClickListener(this);
        tvMockTest.setOnClickListener(this);

        // These are static fields, so setting them to true here changes the value for any code
        // that reads Constants, on every creation of this activity.
        Constants.IS_ADD_SHOW = true;
        Constants.IS_ADD_SHOW_AFTER_TOPIC_TEST = true;
        Constants.IS_COMMON_ADD_SHOW = true;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The choice comes from a static value, not from this activity's state: 0 shows grammar, 1
        // the topic test, and any other value, for example 2, falls through to the mock test.
        if (Constants.GRAMMAR_TOPIC_MOCK_VALUE == 0) {
            textViewBackgroundChange(tvGrammar);
            topicTitleLayout.setVisibility(View.VISIBLE);
            dataBindWithRecyclerView(Constants.GRAMMAR_VIEW);
        } else if (Constants.GRAMMAR_TOPIC_MOCK_VALUE == 1) {
            textViewBackgroundChange(tvTest);
            topicTitleLayout.setVisibility(View.VISIBLE);
            dataBindWithRecyclerView(Constants.TOPIC_TEST_VIEW);
        } else {
            textViewBackgroundChange(tvMockTest);
            topicTitleLayout.setVisibility(View.VISIBLE);
            dataBindWithRecyclerView(Constants.MOCK_TEST_VIEW);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has handled the back press, replacing the default transition with a
        // fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void textViewBackgroundChange(TextView selectedTextView) {
        try {
            // All three tabs are reset to the unselected colors first, so only the selected view
            // ends highlighted; any exception is reported as a Toast instead of propagating.
            tvGrammar.setBackgroundColor(getResources().getColor(R.color.white));
            tvMockTest.setBackgroundColor(getResources().getColor(R.color.white));
            tvTest.setBackgroundColor(getResources().getColor(R.color.white));

            tvGrammar.setTextColor(getResources().getColor(R.color.top_title));
            tvMockTest.setTextColor(getResources().getColor(R.color.top_title));
            tvTest.setTextColor(getResources().getColor(R.color.top_title));

            selectedTextView.setTextColor(getResources().getColor(R.color.white));
            selectedTextView.setBackgroundColor(getResources().getColor(R.color.top_title));
        } catch (Exception e) {
            Toast.makeText(context, "Error - " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // A click only rebinds the list and never changes GRAMMAR_TOPIC_MOCK_VALUE, so the next
        // onResume shows the list that constant selects, not the last one clicked.
        switch (view.getId()) {
            case R.id.tvGrammar:
                textViewBackgroundChange(tvGrammar);
                dataBindWithRecyclerView(Constants.GRAMMAR_VIEW);
                break;

            case R.id.tvTest:
                textViewBackgroundChange(tvTest);
                dataBindWithRecyclerView(Constants.TOPIC_TEST_VIEW);
                break;
            case R.id.tvMockTest:
                textViewBackgroundChange(tvMockTest);
                dataBindWithRecyclerView(Constants.MOCK_TEST_VIEW);
                break;
        }
    }

    public void dataBindWithRecyclerView(String view) {

        // The view name must be non-null; a name matching none of the three constants leaves the
        // current adapter in place.
        if (view.equalsIgnoreCase(Constants.TOPIC_TEST_VIEW)) {
            informationContainer = new InformationContainer();
            // The array is copied into a mutable ArrayList; this list goes to the adapter overload
            // taking one boolean flag, while the mock list uses the overload with two.
            ArrayList arrayList = new ArrayList<>(Arrays.asList(informationContainer.mainListArray));
            adapter = new CategoryRecyclerViewAdapter(this, arrayList, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else if (view.equalsIgnoreCase(Constants.GRAMMAR_VIEW)) {

            grammar = new Grammar();
            customGrammars = new ArrayList<>();

            // Grammar data is parsed again each time this tab is shown.
            grammar = parseData.getGrammarInformation(this);
            grammarIndex = 1;
            // Children are flattened in topic order and then child order; a topic with two
            // children followed by one with a single child yields entries numbered 1, 2 and 3.
            for (Topic topic : grammar.getTopics()) {
                for (Child child : topic.getChild()) {
                    customGrammars.add(new CustomGrammar(String.valueOf(grammarIndex), child.getTitle(), child.getContent()));
                    grammarIndex++;
                }
            }
            adapter = new CategoryRecyclerViewAdapter(this, customGrammars);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else if (view.equalsIgnoreCase(Constants.MOCK_TEST_VIEW)) {
            // The mock-test list is fetched from parseData on every switch to this view.
            adapter = new CategoryRecyclerViewAdapter(this, parseData.getMockTestList(), true, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }
}
