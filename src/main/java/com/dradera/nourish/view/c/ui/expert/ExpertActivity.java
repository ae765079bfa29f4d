/*
 * Expert consultation screen with a title bar whose back control closes it, a right icon that
 * opens ChatRowText1Activity, and a name entry that starts a customer service chat. Views are
 * injected by ButterKnife in onCreate, and initView sets the status bar text colour, shows the
 * right icon and sets the title. The chat is started only if the chat client reports an earlier
 * login; otherwise a toast is shown and the screen stays open.
 */
package com.dradera.nourish.view.c.ui.expert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.activity.ChatRowText1Activity;

public class ExpertActivity extends BaseActivity {
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);

        // The right icon is made visible here and given its drawable as a background.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.drawable.jil);
        tvTitle.setText("专家咨询");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_expert;
    }

    /**
     * A single handler serves all three bound views and picks the action by view id; ids not
     * listed never reach it.
     */
    @OnClick({R.id.tv_left, R.id.iv_right,R.id.tv_name_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_right:
                // The screen finishes after launching, so pressing back from the new screen does
                // not return here.
                startActivity(new Intent(this, ChatRowText1Activity.class));
                finish();
                break;
            case R.id.tv_name_info:
                // isLoggedInBefore gates the chat: without an earlier login no chat intent is
                // built.
                if(ChatClient.getInstance().isLoggedInBefore()){
                    // The visitor name and nickname are the application's user name with the
                    // prefixes "visitor_" and "nick_", so a user named u1 appears as visitor_u1
                    // with nickname nick_u1; company, email and qq are sent empty.
                    startActivity(new IntentBuilder(ExpertActivity.this)
                            .setTargetClass(BaseChatActivity.class)
                            //改为自己在环信管理后台申请的技能组名称
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setShowUserNick(true)
                            //会话窗口上方要显示的标题
                            .setTitleName("客服")
                            //设置访客的扩展字段
                            .setVisitorInfo(ContentFactory.createVisitorInfo(null)
                                    .companyName("")
                                    .email("")
                                    .qq("")
                                    .name("visitor_"+ NourishApplication.getInstance().getName())
                                    .nickName("nick_"+NourishApplication.getInstance().getName())
                            )
                            .build());

                    // Closes this screen once the chat activity has been started.
                    finish();
                }else{
                    // Shown only when the client has no earlier login; this screen is not finished
                    // in that case.
                    Toast.makeText(ExpertActivity.this,"登录失败请重新登录",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
