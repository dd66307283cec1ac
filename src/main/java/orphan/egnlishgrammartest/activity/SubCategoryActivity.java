/*
 * Shows the quizzes of one category. onCreate puts the category's name into the custom toolbar
 * title and hides the action bar's own title and home controls. It also keeps the category id from
 * the intent and gives the list a vertical layout. onResume is what fills the list from
 * InformationContainer, so the list has no adapter until the activity first resumes. Back leaves
 * with a fade.
 */
package orphan.egnlishgrammartest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import orphan.egnlishgrammartest.R;
import orphan.egnlishgrammartest.adapter.CategoryRecyclerViewAdapter;
import orphan.egnlishgrammartest.utils.InformationContainer;

/**
 * Lists the quizzes of the category named by the "categoryId" and "categoryName" extras.
 */
public class SubCategoryActivity extends AppCompatActivity {

    /**
     * Both fields are set in onCreate and read again in every onResume.
     */
    RecyclerView recyclerView;
    int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getIntent().getStringExtra("categoryName"));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // Without the extra the id falls back to 1, the first category. getQuizList reads row
        // categoryId - 1, so an id of 0, or one above the number of categories, would throw when
        // the activity resumes.
        categoryId = getIntent().getIntExtra("categoryId", 1);
        recyclerView = findViewById(R.id.recyclerView);
        // The layout manager is set only once, here; onResume only swaps adapters on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so a best score set in a quiz shows its tick on the way back.
        recyclerView.setAdapter(new CategoryRecyclerViewAdapter(this, new InformationContainer().getQuizList(categoryId), false));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed, so the finishing activity fades out
        // instead of using the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
