/*
 * Walks the forum features through the UI against records in Backend.store(): the post grid and
 * its following tab, search, reading, liking, collecting, commenting, following authors and
 * topics, sharing, and writing and re-editing posts and drafts. forumGrid opens MainActivity on
 * the forum tab and waits for an exact item count. post opens one post page and waits for its
 * edit-time label. rowView and row render a ListView row fresh from its adapter. Most tests check
 * both the screen text and the store rows an action wrote, so an action that updates the screen
 * but not the store still fails.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.b.activity.BSearchActivity;
import com.dradera.nourish.view.b.activity.NewSendInvitationActivity;
import com.dradera.nourish.view.b.activity.NewSendInvitationBActivity;
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.view.b.ui.RemarkActivity;
import com.dradera.nourish.view.b.ui.ThemeActivity;
import com.dradera.nourish.view.b.ui.TopicActivity;
import com.dradera.nourish.view.d.ui.activity.NotesActivity;
import com.dradera.nourish.view.d.ui.fragment.NotesFragment3;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs B-1 to B-12 of the forum tab (inventory/jobs.md §3.8), run against the backend stand-in. */
public class ForumJobsTest extends MeTestBase {

    /**
     * Clicks the second tab button, then waits for the b_recycler adapter to hold exactly count
     * items. The returned grid's context is the MainActivity, which callers cast back to reach
     * other views.
     */
    private static RecyclerView forumGrid(int count) {
        MainActivity main = openMain();
        click(main, R.id.tab_two_btn);
        RecyclerView grid = main.findViewById(R.id.b_recycler);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count);
        return grid;
    }

    /**
     * Starts ForumActivity with the post id and its follow flag. The edited-at label is the sign
     * that the post's details are on screen.
     */
    private static ForumActivity post(String id, String isGuanzhu) {
        ForumActivity a = start(new Intent().putExtra("id", id).putExtra("is_guanzhu", isGuanzhu), ForumActivity.class);
        waitUntil(() -> screen(a).contains("编辑于"));
        return a;
    }

    /** A ListView row as its adapter draws it now. */
    private static View rowView(Activity a, int pos) {
        // A null convertView makes the adapter build a new row from its current data instead of
        // reading a laid-out child of the list, so the result reflects changes that on-screen
        // children may not have redrawn yet.
        ListView list = a.findViewById(R.id.listview);
        return list.getAdapter().getView(pos, null, list);
    }

    /**
     * Joins the text of the freshly drawn row, as gathered by all().
     */
    private static String row(Activity a, int pos) {
        return all(rowView(a, pos));
    }

    @Test
    public void b1_browseExpertsCircle() {
        // Two posts are seeded. The first shows its title, the followed marker and its topic.
        RecyclerView grid = forumGrid(2);
        String first = all(item(grid, 0));
        assertTrue(first, first.contains("春天喝什么茶") && first.contains("已关注") && first.contains("春季养生"));
        // Clicking the first card must pass its id 1 and its follow flag 1 on to ForumActivity.
        item(grid, 0).performClick();
        Intent open = started((Activity) grid.getContext(), ForumActivity.class);
        assertEquals("1", open.getStringExtra("id"));
        assertEquals("1", open.getStringExtra("is_guanzhu"));
    }

    @Test
    public void b2_browseFollowing() {
        RecyclerView grid = forumGrid(2);
        Activity main = (Activity) grid.getContext();
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.b_Type)).getTabAt(1).select();
        // Selecting tab 1 of b_Type narrows the grid to one post, the one whose author is
        // followed.
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(all(item(grid, 0)).contains("春天喝什么茶"));
    }

    @Test
    public void b3_searchPosts() {
        BSearchActivity a = start(BSearchActivity.class);
        type(a, R.id.search_et, "打卡");
        ((EditText) a.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView grid = a.findViewById(R.id.b_recycler);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(all(item(grid, 0)).contains("第一天打卡"));
    }

    @Test
    public void b4_readPost() {
        ForumActivity a = post("1", "1");
        String s = screen(a);
        // Checks the author, title, body, topic tag, comment summary and comment text. The like
        // and collect counts render together as one line, which is why it is matched in a single
        // piece.
        assertTrue(s, s.contains("Dr. Wang") && s.contains("春天喝什么茶") && s.contains("推荐红枣枸杞茶"));
        assertTrue(s, s.contains("#春季养生#") && s.contains("查看全部1条评论") && s.contains("学到了"));
        assertTrue(s, s.contains("赞 | 1 | 收藏 | 1"));
    }

    @Test
    public void b5_likeAndCollectPost() {
        // Post 2 starts unliked and uncollected. Liking twice brings zannum back to 0 while the
        // collect stays, so exactly one postcollects row for post 2 remains.
        ForumActivity a = post("2", "0");
        click(a, R.id.zanle);
        waitUntil(() -> text(a, R.id.zannum).equals("1"));
        click(a, R.id.shouc);
        waitUntil(() -> text(a, R.id.collectnum).equals("1"));
        click(a, R.id.zanle);
        waitUntil(() -> text(a, R.id.zannum).equals("0"));
        assertEquals(1, Backend.store().list("postcollects").stream().filter(c -> c.get("post_id").getAsString().equals("2")).count());
    }

    @Test
    public void b6_commentOnPost() {
        ForumActivity a = post("1", "1");
        click(a, R.id.tv_comment);
        // The comment box is a dialog, so its views are reached through the latest dialog's decor
        // view rather than through the activity.
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText input = popup.findViewById(R.id.et_input);
        // A comment of spaces only must be rejected, so the store still holds just the one seeded
        // comment.
        input.setText("   ");
        popup.findViewById(R.id.tv_comfirm).performClick();
        idle();
        assertEquals(1, Backend.store().list("postcomments").size());
        // A real comment raises the summary from one comment to two and shows the new text.
        input.setText("很实用");
        popup.findViewById(R.id.tv_comfirm).performClick();
        waitUntil(() -> screen(a).contains("查看全部2条评论"));
        assertTrue(screen(a).contains("很实用"));
    }

    @Test
    public void b7_allCommentsAndLikeComment() {
        ForumActivity post = post("1", "1");
        // tv_postnum opens the full comment list. Its started intent is launched by hand as
        // RemarkActivity.
        click(post, R.id.tv_postnum);
        RemarkActivity a = start(started(post, RemarkActivity.class), RemarkActivity.class);
        waitUntil(() -> text(a, R.id.tv_title).equals("全部评论(1)"));
        assertTrue(row(a, 0).contains("学到了"));
        // The comment like is checked on a freshly rendered row and in the store, where the new
        // zans row has kind comment.
        rowView(a, 0).findViewById(R.id.dianzannum).performClick();
        waitUntil(() -> ((android.widget.TextView) rowView(a, 0).findViewById(R.id.zannum)).getText().toString().equals("1"));
        assertTrue(Backend.store().list("zans").stream().anyMatch(z -> z.get("kind").getAsString().equals("comment")));
    }

    @Test
    public void b8_followAuthor() {
        ForumActivity a = post("1", "1");
        // Post 1's author is already followed. The first tap unfollows and empties follows, and
        // the second follows again, leaving one row.
        click(a, R.id.tv_guan);
        waitUntil(() -> text(a, R.id.tv_guan).equals("关注"));
        assertTrue(Backend.store().list("follows").isEmpty());
        click(a, R.id.tv_guan);
        waitUntil(() -> text(a, R.id.tv_guan).equals("已关注"));
        assertEquals(1, Backend.store().list("follows").size());
        // Post 2 belongs to the signed-in user, so the follow button is GONE. performClick still
        // runs its listener, which must answer with the cannot-follow-yourself toast.
        ForumActivity own = post("2", "0");
        assertEquals(View.GONE, own.findViewById(R.id.tv_guan).getVisibility());
        click(own, R.id.tv_guan);
        assertEquals("不能关注自己", toast());
    }

    @Test
    public void b9_sharePost() {
        ForumActivity a = post("1", "1");
        // Sharing post 1 copies a link built from the post id and the user id 1.
        click(a, R.id.fenx);
        assertEquals("https://203.0.113.10/#/shareDetails?id=1&uid=1", copiedShareLink());
    }

    @Test
    public void b10_topicSortAndFollow() {
        // Adds a published post by user 2 on topic 1 with a later createtime, so it comes first in
        // the default order but not under hottest.
        JsonObject newer = new JsonObject();
        for (String[] f : new String[][]{{"userhome_id", "2"}, {"posttalk_ids", "1"}, {"isfb", "1"}, {"name", "新茶上市"}, {"createtime", "2026-02-01 08:00:00"}})
            newer.addProperty(f[0], f[1]);
        Backend.store().insert("posts", newer);
        ForumActivity post = post("1", "1");
        ((ViewGroup) post.findViewById(R.id.fl_search_hot)).getChildAt(0).performClick();
        TopicActivity a = start(started(post, TopicActivity.class), TopicActivity.class);
        // The topic's post count reads 2 once the inserted post is counted with the seeded one.
        waitUntil(() -> screen(a).contains("2动态"));
        assertTrue(screen(a).contains("春季养生") && row(a, 0).contains("新茶上市"));
        click(a, R.id.hottest);
        waitUntil(() -> row(a, 0).contains("春天喝什么茶"));
        assertEquals("已关注", text(a, R.id.guanzhu));
        // The topic starts followed. Tapping unfollows it and leaves topicfollows empty.
        click(a, R.id.guanzhu);
        waitUntil(() -> text(a, R.id.guanzhu).equals("关注"));
        assertTrue(Backend.store().list("topicfollows").isEmpty());
    }

    @Test
    public void b11_titleAndBodyRequired() {
        NewSendInvitationActivity a = start(NewSendInvitationActivity.class);
        // tv_right with no title gives the title toast. tv_baocun with a title but no body gives
        // the body toast.
        click(a, R.id.tv_right);
        assertEquals("请输入标题", toast());
        type(a, R.id.send_title, "晨跑");
        click(a, R.id.tv_baocun);
        assertEquals("请输入正文", toast());
    }

    @Test
    public void b11_writePostWithImageAndTopic() throws Exception {
        NewSendInvitationActivity a = start(NewSendInvitationActivity.class);
        // The topic picker is started by hand, so its result is handed back with receiveResult.
        // The picked row 1 then shows as a topic label.
        click(a, R.id.tv_theme);
        Intent pick = started(a, ThemeActivity.class);
        ThemeActivity theme = start(pick, ThemeActivity.class);
        ListView topics = theme.findViewById(R.id.listview);
        waitUntil(() -> topics.getAdapter() != null && topics.getAdapter().getCount() == 2);
        topics.performItemClick(null, 1, 1);
        click(theme, R.id.tv_right);
        shadowOf(a).receiveResult(pick, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
        assertTrue(screen(a).contains("# 减脂打卡 #"));
        // With gallery access granted, tapping the first grid cell raises a confirm dialog that
        // stores dingwei 1. pickImage then adds a picture and the grid count rises to 2.
        grantGallery();
        GridView grid = a.findViewById(R.id.send_gridview);
        grid.performItemClick(null, 0, 0);
        confirm();
        assertEquals("1", SPUtils.getString("dingwei", ""));
        pickImage(a);
        assertEquals(2, grid.getAdapter().getCount());
        type(a, R.id.send_title, "晨跑");
        type(a, R.id.send_scroll_edit, "五公里");
        // Publishing finishes the activity with a success toast.
        click(a, R.id.tv_right);
        waitUntil(a::isFinishing);
        assertEquals("成功", toast());
        JsonObject p = Backend.store().find("posts", "name", "晨跑");
        assertEquals("1", p.get("isfb").getAsString());
        // The saved post is published (isfb 1), its posttalk_ids is the picked topic id followed
        // by a comma, and its image path points under upload/.
        assertEquals("2,", p.get("posttalk_ids").getAsString());
        assertTrue(p.get("image").getAsString().startsWith("upload/"));
    }

    @Test
    public void b12_editDraftAndResave() {
        // Registers two uploads and a draft by user 1 (isfb 0) that uses both, so the draft editor
        // opens with two images.
        for (String url : new String[]{"upload/a.png", "upload/b.png"}) {
            JsonObject u = new JsonObject();
            u.addProperty("url", url);
            u.addProperty("name", url);
            Backend.store().insert("uploads", u);
        }
        JsonObject draft = new JsonObject();
        for (String[] f : new String[][]{{"userhome_id", "1"}, {"posttalk_ids", "1"}, {"isfb", "0"}, {"name", "草稿"}, {"message", "未完"}, {"image", "upload/a.png,upload/b.png"}})
            draft.addProperty(f[0], f[1]);
        String id = Backend.store().insert("posts", draft);
        NotesActivity notes = start(NotesActivity.class);
        answered();
        ((ViewPager) notes.findViewById(R.id.vp)).setCurrentItem(2);
        idle();
        Fragment drafts = notes.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NotesFragment3).findFirst().get();
        item(drafts.getView().findViewById(R.id.b_recycler), 0).performClick();
        NewSendInvitationBActivity a = start(started(notes, NewSendInvitationBActivity.class), NewSendInvitationBActivity.class);
        assertEquals("草稿", text(a, R.id.send_title));
        assertTrue(screen(a).contains("# 春季养生 #"));
        GridView grid = a.findViewById(R.id.send_gridview);
        // Deletes the first image through the delete button of a freshly rendered cell. After
        // resaving, only b.png remains, the draft stays unpublished and topic 1 is kept.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_send_delete).performClick();
        type(a, R.id.send_title, "草稿二稿");
        click(a, R.id.tv_baocun);
        waitUntil(a::isFinishing);
        JsonObject p = Backend.store().find("posts", "id", id);
        // Joining the four fields with | lets a single failure message show all of them.
        assertEquals("草稿二稿|0|1|upload/b.png", p.get("name").getAsString() + "|" + p.get("isfb").getAsString() + "|"
                + p.get("posttalk_ids").getAsString() + "|" + p.get("image").getAsString());
    }
}
