/*
 * Runs a constitution questionnaire one question at a time and stores each answer as an
 * id-and-score map in the bean's mExerciseProblem list, then opens NourishNext6Activity. initView
 * fetches the questions for the bean's sex and fills the adapter with five fixed scores, "1" to
 * "5". onSuccessNext5 shows the first question. Each confirm stores the chosen score for the
 * current question, advances mTiMuPosition and updates the button label. The label text "完成" is
 * what tells the handler that the last question has been answered.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.adapter.NourishNext5Adapter;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.bean.TMBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext5Viewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体质问卷
 */
public class NourishNext5Activity extends BaseActivity implements INourishNext5Viewer{

    private TextView tvLeft, tvTitle;

    private NourishNext5Adapter adapter;
    private CPresenter presenter;
    private NourishUserBean mData;

    private TextView next5_title, next5_confirm;
    private RecyclerView recyclerView;
    private List<TMBean> mTiMuList = new ArrayList<>();
    private List<String> answerList = new ArrayList<>();

    /**
     * Index in mTiMuList of the question on screen; it only grows, by one for each answered
     * question.
     */
    private int mTiMuPosition = 0;
    /**
     * Selection read from the adapter on each confirm; -1 means no answer was chosen.
     */
    private int indexPosition = -1;

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.next5_confirm:
                indexPosition = adapter.getIndexPosition();
                if (mTiMuList != null && mTiMuList.size() > 0 ) {
                    if (adapter != null ) {
                        if (adapter.getIndexPosition() != -1 ){
                            Map<String, String> map = new HashMap<>();
                            map.put("id",mTiMuList.get(mTiMuPosition).getId());
                            // The chosen row position picks the score string, so row 0 gives "1"
                            // and row 4 gives "5".
                            map.put("score",answerList.get(adapter.getIndexPosition()));
                            // One map is added per confirmed question, so after n questions the
                            // list holds n entries in question order.
                            mData.mExerciseProblem.add(map);
                        }
                        if (indexPosition != -1){
                            // The last question is recognised by the button label, not by
                            // position; the label becomes "完成" once mTiMuPosition reaches the last
                            // index, or at once when there is only one question.
                            if ("完成".equals(next5_confirm.getText().toString())) {
                                // Turning clicks off stops a second tap from opening the next
                                // screen again before this one finishes.
                                next5_confirm.setClickable(false);
                                startActivity(new Intent(this,NourishNext6Activity.class)
                                        .putExtra("mNourish",mData));
                                finish();
                            }else {
                                // The pre-increment moves to the next question before its text is
                                // shown; with 3 questions, confirming the first moves
                                // mTiMuPosition to 1 and the label to "下一题（2/3）", and confirming
                                // the second reaches index 2, which sets "完成".
                                next5_title.setText(mTiMuList.get(++mTiMuPosition).getName());
                                adapter.setIndexPosition();
                                if (mTiMuPosition == mTiMuList.size() - 1){
                                    next5_confirm.setText("完成");
                                }else {
                                    next5_confirm.setText("下一题（" + (mTiMuPosition + 1) + "/" + mTiMuList.size() + "）");
                                }
                            }
                        }else {
                            // No answer chosen: nothing is recorded and the same question stays on
                            // screen.
                            showToast("请选择");
                        }
                    }
                }
                break;
        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true,this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("体质测量");
        next5_title = findViewById(R.id.next5_title);
        next5_confirm = findViewById(R.id.next5_confirm);
        next5_confirm.setOnClickListener(clicks);
        recyclerView = findViewById(R.id.next5_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NourishNext5Adapter(this);
        recyclerView.setAdapter(adapter);
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");
        presenter = CPresenter.getInstance();
        // The questions depend on mSex, which NourishNext41Activity requires before it opens this
        // screen.
        presenter.getExerciseProblem(mData.mSex,this);
        mData.mExerciseProblem = new ArrayList<>();
        // Five fixed answer scores shown as rows; the position of the chosen row indexes this
        // list.
        answerList.add("1");
        answerList.add("2");
        answerList.add("3");
        answerList.add("4");
        answerList.add("5");
        adapter.setData(answerList);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_next5;
    }

    @Override
    public void onSuccessNext5(List<TMBean> lists) {
        mTiMuList = lists;
        if (mTiMuList != null && mTiMuList.size() > 0){
            next5_title.setText(mTiMuList.get(mTiMuPosition).getName());
            // A single question goes straight to "完成"; otherwise the label shows "下一题（1/n）", for
            // example "下一题（1/5）" for 5 questions.
            if (mTiMuList.size() == 1) {
                next5_confirm.setText("完成");
            } else {
                next5_confirm.setText("下一题（1" + "/" + mTiMuList.size() + "）");
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Presenter errors are shown as a toast.
        showToast(msg);
    }
}
