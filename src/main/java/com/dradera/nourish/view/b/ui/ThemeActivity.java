/*
 * Lets the user pick topics and hand them back to the caller: initView requests the topic list
 * from ThemePresenter, onThemeSuccess installs it in the list view, and tapping a row toggles that
 * topic's aBoolean flag. Tapping the right-hand 添加 (add) button joins the flagged topics into
 * comma-separated id and name strings. It puts them in the result intent under 'id' and 'text',
 * sets result code 1 and finishes.
 */
package com.dradera.nourish.view.b.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.b.activity.NewSendInvitationActivity;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.b.presenter.ThemePresenter;
import com.dradera.nourish.view.b.ui.adapter.ThemeAdapter;
import com.dradera.nourish.view.b.viewer.ThemeViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题
 */
public class ThemeActivity extends BaseActivity implements ThemeViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Points at the presenter's list after onThemeSuccess, so the row toggles flip flags on the
     * same objects the adapter shows.
     */
    private List<ThemeBean> list = new ArrayList<>();
    private ThemeAdapter themeAdapter;
    /**
     * Accumulators for the selection; they start empty, so returning with nothing selected sends
     * empty strings.
     */
    private String id = "", name = "", substring1 = "";

    @Override
    public int initLayout() {
        return R.layout.activity_theme;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        ThemePresenter.getInstance().goTheme(this);
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("话题");
        tvRight.setText("添加");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flipping the flag and refreshing the adapter lets the row redraw its selected
                // state.
                list.get(position).aBoolean = !list.get(position).aBoolean;
                themeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // With topics id 3 'A' and id 7 'B' flagged, id becomes '3,7,' and name 'A,B,';
                // only name loses its trailing comma, giving text 'A,B', while id is sent with the
                // comma.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).aBoolean) {
                        id = id + list.get(i).getId() + ",";
                        name = name + list.get(i).getName() + ",";
                    }
                }
                // The trim runs only when something was selected, since an empty name would give
                // substring a negative end.
                if (!TextUtils.isEmpty(id)) {
                    substring1 = name.substring(0, name.length() - 1);
                }
                Intent intent = new Intent(this, NewSendInvitationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("text", substring1);
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onThemeSuccess(List<ThemeBean> collentBean) {
        list.clear();
        list = collentBean;
        themeAdapter = new ThemeAdapter(collentBean, this);
        listview.setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(BaseResponse baseResponse) {

    }
}
