// The backend stand-in's routes: one table of URL path -> operation over the store's collections.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps each request path, compared without case, to its TABLE spec and interprets it: list, get,
 * first, has, count and text read rows of a store collection filtered by its terms; add, save,
 * set, del, toggle, read and view change them; obj assembles an object from named sub-specs; any
 * other first word goes to Special. When the caller's user row has kicked set to 1, every routed
 * call fails with 206, and an unknown path fails with 404. Rows leave through out, which strips
 * pwd and adds the DERIVED fields of their collection for the top row and one nested level.
 */
final class Routes {

    /* Spec: "op collection terms". Filters: f=p (row f matches param p; f=p? skipped when p is empty), f:v (literal,
       $now), f~p (contains), f@C.g(conds) (f among g of matching C rows). Writes: f=p, f:v, *C(conds) (copy a row).
       DERIVED: f?C(conds) "1"/"0", f#C(conds) count, f<C(conds) sub-list, f=C.g(conds). conds: a=b (b a field of
       the outer row), a=$p (param; $user is uid or userhome_id), a:v. "obj k=spec; k=spec" builds an object. Any other first word is an
       operation of Special, given the rest of the spec. */
    static final String[][] TABLE = {
        {"api/login/appleand", "get versions"},
        {"api/index/check_ver", "get versions"},
        {"api/Zytwo/startvideo", "text pages video key:video"},
        {"api/Info/aboutus", "text pages content key:aboutus"},
        {"api/info/integralrule", "text pages content key:integralrule"},
        {"api/Info/fuwu", "text pages content key:fuwu"},
        {"api/Zytwo/health_biao", "text pages content key:health_biao"},
        {"api/Zytwo/user_xy", "text pages content key:user_xy"},
        {"api/Zytwo/ys_lst", "text pages content key:ys_lst"},
        // login and account
        {"api/Login/get_phone_codes", "sms"},
        {"api/Login/login", "login"},
        {"api/Login/register1", "register1"},
        {"api/Login/register2", "register2"},
        {"api/Login/forgetpassword", "checkcode"},
        {"api/Login/submitpassword", "submitpwd"},
        {"api/Login/wxqqlogin", "thirdlogin"},
        {"api/Login/is_m_bang", "bindphone"},
        {"api/Login/sz_password", "thirdregister"},
        {"api/Login/wxqqbang", "bindphone"},
        {"api/Extract/upd_pwd", "updpwd"},
        {"api/Extract/upd_mobile1", "oldmobile"},
        {"api/Extract/upd_mobile2", "mobile"},
        {"api/Extract/scan_qrcode", "add scans uid=userhome_id devicenumber=devicenumber createtime:$now"},
        // shop
        {"api/Zytwo/shopstore", "obj banner=list banners place:shop; coupon=list coupons; goodsdata=list goods cate_id=goodscate_id? name~name; gooscate=list cates"},
        {"api/Shop/shopstore", "obj goodsdata=list goods cate_id=goodscate_id?; catedata=list cates"},
        {"api/Shop/storelist", "list storecards"},
        {"api/Shop/allcommit", "list goodscomments goods_id=id"},
        {"api/Shop/goodsdetailcollect", "has collects uid=uid goods_id=id"},
        {"api/Shop/collectshop", "toggle collects uid=uid goods_id=goods_id"},
        {"api/Shop/my_collection", "list goods id@collects.goods_id(uid=$uid)"},
        {"api/Shop/shopcarlist", "list cart uid=uid"},
        {"api/Shop/shopcaradd", "cart 1"},
        {"api/Shop/shopcarredius", "cart -1"},
        {"api/Shop/shopcardelete", "del cart id=ids"},
        {"api/Zytwo/lqcoupon", "add mycoupons *coupons(id=$coupon_id) coupon_id=coupon_id uid=userhome_id is_shixiao:0"},
        {"api/info/mycoupon", "mycoupons"},
        {"api/Zytwo/couponchange", "redeem add mycoupons *coupons(code=$code) uid=userhome_id is_shixiao:0"},
        {"api/Shop/recommendshop", "recommend list goods symptom_ids=symptomdetails_id? constitution_ids=constitution_id?"},
        // orders and payment
        {"api/Order/trueorder", "trueorder"},
        {"api/Order/submitorder", "submitorder"},
        {"api/Order/myorder", "list orders uid=uid paystatus=paystatus? orderid~orderid"},
        {"api/Order/orderdetail", "get orders id=id"},
        {"api/Order/cancelorder", "set orders id=id | paystatus:6"},
        {"api/Order/deleteorder", "del orders id=id"},
        {"api/Order/editorder", "set orders id=id | paystatus=status"},
        {"api/Order/truecommit", "evaluate"},
        {"api/order/wxpay", "pay wx"},
        {"api/order/alipay", "pay"},
        {"api/order/store_alipay", "pay store"},
        {"api/order/course_alipay", "pay course"},
        {"api/order/cardpay", "pay"},
        {"api/Order/cxkd", "list logistics order_id=id"},
        // me
        {"api/Info/myaddresslist", "list addresses uid=uid"},
        {"api/Info/myaddressadd", "address"},
        {"api/Info/myaddressdelete", "del addresses id=id"},
        {"api/Info/personcenter", "get users id=uid"},
        {"api/Zytwo/myinfo", "get users id=userhome_id"},
        {"api/Zytwo/personpage", "personpage"},
        {"api/post/personpageedit", "set users id=uid | name=name brief=brief avatar=avatar? sex=sex birthday=birthday house=house email=email tizhi=tizhi"},
        {"api/post/personpageeditimage", "set users id=uid | image=image?"},
        {"api/Info/myback", "add feedback uid=uid message=message createtime:$now"},
        {"api/info/myscore", "obj integral=text users integral id=$uid; list=list scores uid=uid type=type?"},
        {"api/Info/mystorecard", "list mycards uid=uid"},
        {"api/Info/mystorecarddetail", "get mycards id=id"},
        {"api/Zytwo/lqcard", "claimcard"},
        {"api/Zytwo/myfoot", "list goods id@foot.goods_id(uid=$userhome_id)"},
        {"api/Zytwo/myfootdelete", "del foot uid=userhome_id"},
        {"api/Zytwo/mybsc", "notes"},
        {"api/Zytwo/my_collectioncourse", "list courses id@coursecollects.course_id(uid=$userhome_id)"},
        {"api/Zytwo/healthlvelnow", "counselor get counselors uid=userhome_id"},
        {"api/Zytwo/applyhealth", "set counselors uid=userhome_id | issqhealthl:1"},
        {"api/Zytwo/newnum", "count notices uid=userhome_id isread:0"},
        {"api/Order/noticelist", "obj order=first notices uid=uid kind:order; perfect=first notices uid=uid kind:perfect; servicenotice=first notices uid=uid kind:service; gz=first notices uid=uid kind:gz"},
        {"api/Order/noticelistorder", "read notices uid=uid kind:order"},
        {"api/Order/noticelistasset", "read notices uid=uid kind:asset"},
        {"api/Order/noticelistgz", "read notices uid=uid kind:gz"},
        {"api/Order/noticelistperfect", "read notices uid=uid kind:perfect"},
        {"api/Order/serve_notice", "read notices uid=uid kind:service"},
        // forum
        {"api/Post/postcate", "list postcates"},
        {"api/post/posttalk", "list topics"},
        {"api/Zytwo/followlist2", "list topics id@topicfollows.posttalk_id(uid=$userhome_id)"},
        {"api/post/talkdetail", "topic"},
        {"api/Post/posttalkfollow", "toggle topicfollows posttalk_id=posttalk_id uid=userhome_id"},
        {"api/Post/dr_lst", "list posts isfb:1 name~name userhome_id@follows.gzuserhomt_id(uid=$userhome_id)?is_gz"},
        {"api/post/postlist", "list posts postcate_id=postcate_id?"},
        {"api/post/detail", "get posts id=id"},
        {"api/Post/add", "post"},
        {"api/Zytwo/postdelete", "del posts id=id"},
        {"api/Post/addevalute", "add postcomments post_id=post_id pid=pid message=message userhome_id=userhome_id createtime:$now"},
        {"api/Post/postcommitzan", "toggle zans target_id=postcomment_id uid=userhome_id kind:comment"},
        {"api/post/postaddzan", "toggle zans target_id=post_id uid=uid kind:post"},
        {"api/Post/postcollect", "toggle postcollects post_id=post_id uid=userhome_id"},
        {"api/post/followaddcal", "toggle follows uid=uid gzuserhomt_id=gzuserhomt_id"},
        {"api/Zytwo/followlist", "list users id@follows.gzuserhomt_id(uid=$userhome_id)"},
        // health
        {"api/Zytwo/index", "obj banner=list banners place:home; course=list courses; goodsdata=list goods; informationdata=list infos; pj=list goodscomments"},
        {"api/Zytwo/healthbanner", "list banners place:health"},
        {"api/Zytwo/infomationlist", "list infos name~name"},
        {"api/Zytwo/infomationdetail", "get infos id=id"},
        {"api/Zytwo/healthlist", "obj cate=list coursecates; list=list courses name~name type=type? coursecate_id=coursecate_id?"},
        {"api/Zytwo/healthdetail", "course obj coursedata=get courses id=id; goodsdata=list goods id@courses.goods_ids(id=$id); commitdata=list coursecomments course_id=id; tjcourse=list courses id@courses.tj_ids(id=$id)"},
        {"api/Zytwo/healthaddcommit", "add coursecomments course_id=course_id userhome_id=userhome_id message=commit createtime:$now"},
        {"api/Zytwo/healthtzan", "toggle zans target_id=course_id uid=userhome_id kind:course"},
        {"api/Zytwo/add_scan", "view courses id=id"},
        {"api/Zytwo/search", "searchgoods"},
        {"api/Zytwo/searchrecord", "history keep"},
        {"api/Zytwo/searchrecorddelete", "history del"},
        {"api/Shop/selectsymptom", "complaints list symptoms pid:0 status=status?"},
        {"api/Shop/selectsymptomdetails", "list symptoms pid=id"},
        {"api/Shop/constitutionlist", "list constitutions"},
        {"api/Shop/measurequestion", "list questions sex=sex?"},
        {"api/Shop/measure", "measure"},
        {"api/Zytwo/healthreport", "obj constitutiondata=list records uid=userhome_id kind:constitution; symptomdetailsdata=list records uid=userhome_id kind:symptom; goodsdata=list plans uid=userhome_id"},
        {"api/Zytwo/symptomdetailsdetail", "get records my_id=my_id"},
        {"api/Zytwo/constitutiondetail", "get records my_id=my_id"},
        {"api/Zytwo/mysymptomdelete", "del records my_id=my_id kind:symptom"},
        {"api/Zytwo/myconstitutiondelete", "del records my_id=my_id kind:constitution"},
        {"api/face/index", "face"},
        {"api/Zytwo/calendar", "obj day=text days day day=$day; goodsdata=list goods id@days.goods_ids(day=$day)"},
    };

    /* Fields computed whenever a row of the collection is sent. */
    static final String[][] DERIVED = {
        {"cart", "goods_name=goods.name(id=goods_id) goods_brief=goods.brief(id=goods_id) goods_image=goods.image(id=goods_id) goodsprice_name=prices.name(id=goodsprice_id) price=prices.price(id=goodsprice_id)"},
        {"coupons", "islq?mycoupons(coupon_id=id,uid=$user)"},
        {"orders", "detail<orderitems(order_id=id) now_integral=users.integral(id=uid)"},
        {"users", "fansnum#follows(gzuserhomt_id=id) gz_num#follows(uid=id) bgz_num#follows(gzuserhomt_id=id) gznum#follows(uid=id) is_guanzhu?follows(uid=$user,gzuserhomt_id=id) mypostdata<posts(userhome_id=id,isfb:1) myscdata<posts(id@postcollects.post_id(uid=$user)) mycaogtdata<posts(userhome_id=id,isfb:0) mypostnum#posts(userhome_id=id,isfb:1) myviewnum#foot(uid=id) mycaognum#posts(userhome_id=id,isfb:0) post_num#posts(userhome_id=id) myscnum#postcollects(uid=id) pl_num#postcomments(userhome_id=id)"},
        {"posts", "post_id=posts.id(id=id) user_name=users.name(id=userhome_id) user_avatar=users.avatar(id=userhome_id) userhome_name=users.name(id=userhome_id) userhome_avatar=users.avatar(id=userhome_id) avatar=users.avatar(id=userhome_id) post_name=postcates.name(id=postcate_id) talk<topics(id=posttalk_ids) zannum#zans(target_id=id,kind:post) is_zan?zans(target_id=id,kind:post,uid=$user) collectnum#postcollects(post_id=id) is_collect?postcollects(post_id=id,uid=$user) commentnum#postcomments(post_id=id) postnum#postcomments(post_id=id) is_guanzhu?follows(uid=$user,gzuserhomt_id=userhome_id) is_gz?follows(uid=$user,gzuserhomt_id=userhome_id) comment<postcomments(post_id=id) post_images<uploads(url=image) imagedata<uploads(url=image)"},
        {"postcomments", "username=users.name(id=userhome_id) userimage=users.avatar(id=userhome_id) zannum#zans(target_id=id,kind:comment) is_zan?zans(target_id=id,kind:comment,uid=$user)"},
        {"topics", "is_guanzhu?topicfollows(posttalk_id=id,uid=$user) child<posts(posttalk_ids=id,isfb:1) dongtai#posts(posttalk_ids=id,isfb:1)"},
        {"courses", "is_zan?zans(target_id=id,kind:course,uid=$user) is_buy?orderitems(course_id=id,uid=$user,paid:1)"},
        {"coursecomments", "username=users.name(id=userhome_id)"},
        {"infos", "goodsdata<goods(id=goods_ids)"},
        {"records", "goodsdata<goods(id=goods_ids)"},
        {"mycards", "list<cardlogs(card_id=id)"},
        {"notices", "newnum#notices(uid=uid,kind=kind,isread:0)"},
    };

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Pattern TERM = Pattern.compile("(\\*?\\w+)([=:~@?#<]?)(.*)");
    private static final Pattern REF = Pattern.compile("(\\w+)(?:\\.(\\w+))?\\((.*)\\)(?:\\?(\\w+))?");
    private static final Map<String, String> derived = new HashMap<>();

    static {
        for (String[] d : DERIVED) derived.put(d[0], d[1]);
    }

    static JsonElement run(String path, Map<String, String> p, Store s) {
        for (String[] r : TABLE)
            if (r[0].equalsIgnoreCase(path)) {
                JsonObject user = s.find("users", "id", user(p));
                if (user != null && "1".equals(Store.get(user, "kicked")))
                    throw new Fail(206, "账号已在其他设备登录");
                return eval(r[1], p, s);
            }
        throw new Fail(404, "no route " + path);
    }

    static JsonElement eval(String spec, Map<String, String> p, Store s) {
        if (spec.startsWith("obj ")) {
            JsonObject o = new JsonObject();
            for (String part : spec.substring(4).split(";")) {
                int i = part.indexOf('=');
                o.add(part.substring(0, i).trim(), eval(part.substring(i + 1).trim(), p, s));
            }
            return o;
        }
        String[] t = spec.split("\\s+");
        String c = t.length > 1 ? t[1] : "";
        List<String> terms = Arrays.asList(t).subList(Math.min(2, t.length), t.length);
        switch (t[0]) {
            case "list": {
                JsonArray a = new JsonArray();
                for (JsonObject r : page(select(s, c, terms, p, null), p)) a.add(out(s, c, r, p, 0));
                return a;
            }
            case "get":
            case "first": {
                List<JsonObject> rows = select(s, c, terms, p, null);
                if (rows.isEmpty()) {
                    if (t[0].equals("first")) return JsonNull.INSTANCE;
                    throw new Fail(400, "数据不存在");
                }
                return out(s, c, rows.get(0), p, 0);
            }
            case "has":
                return str(select(s, c, terms, p, null).isEmpty() ? "0" : "1");
            case "count": {
                int n = select(s, c, terms, p, null).size();
                return n == 0 ? JsonNull.INSTANCE : str(String.valueOf(n));
            }
            case "text": {
                List<JsonObject> rows = select(s, c, terms.subList(1, terms.size()), p, null);
                return rows.isEmpty() ? JsonNull.INSTANCE : str(Store.get(rows.get(0), terms.get(0)));
            }
            case "add":
                return str(s.insert(c, build(s, new JsonObject(), terms, p)));
            case "save": {
                JsonObject row = s.find(c, "id", p.getOrDefault("id", ""));
                if (row == null) return str(s.insert(c, build(s, new JsonObject(), terms, p)));
                build(s, row, terms, p);
                return str(Store.get(row, "id"));
            }
            case "set": {
                int bar = terms.indexOf("|");
                List<JsonObject> rows = select(s, c, terms.subList(0, bar), p, null);
                if (rows.isEmpty()) throw new Fail(400, "数据不存在");
                for (JsonObject r : rows) build(s, r, terms.subList(bar + 1, terms.size()), p);
                return str("");
            }
            case "del":
                s.list(c).removeAll(select(s, c, terms, p, null));
                return str("");
            case "toggle": {
                List<JsonObject> rows = select(s, c, terms, p, null);
                String type = p.getOrDefault("type", "");
                boolean on = type.equals("1") || !type.equals("2") && rows.isEmpty();
                s.list(c).removeAll(rows);
                if (on) s.insert(c, build(s, new JsonObject(), terms, p));
                return str(on ? "1" : "0");
            }
            case "read": {
                JsonElement a = eval("list" + spec.substring(4), p, s);
                for (JsonObject r : select(s, c, terms, p, null)) r.addProperty("isread", "1");
                return a;
            }
            case "view": {
                for (JsonObject r : select(s, c, terms, p, null)) r.addProperty("view", String.valueOf(num(Store.get(r, "view")) + 1));
                return str("");
            }
            default:
                return Special.run(t[0], spec.substring(t[0].length()).trim(), p, s);
        }
    }

    static List<JsonObject> select(Store s, String c, List<String> terms, Map<String, String> p, JsonObject outer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.list(c)) if (matches(s, r, terms, p, outer)) rows.add(r);
        return rows;
    }

    private static boolean matches(Store s, JsonObject r, List<String> terms, Map<String, String> p, JsonObject outer) {
        for (String term : terms) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) continue;
            String f = m.group(1), op = m.group(2), v = m.group(3), have = Store.get(r, f);
            if (op.equals("=")) {
                boolean opt = v.endsWith("?");
                String want = value(v.replace("?", ""), p, outer);
                if (!(opt && want.isEmpty()) && !overlap(have, want)) return false;
            } else if (op.equals(":")) {
                if (!overlap(have, literal(v))) return false;
            } else if (op.equals("~")) {
                if (!have.contains(value(v, p, outer))) return false;
            } else if (op.equals("@")) {
                Matcher ref = REF.matcher(v);
                ref.matches();
                if (ref.group(4) != null && !"1".equals(p.get(ref.group(4)))) continue;
                StringBuilder ids = new StringBuilder();
                for (JsonObject x : select(s, ref.group(1), conds(ref.group(3)), p, r)) ids.append(Store.get(x, ref.group(2))).append(',');
                if (!overlap(have, ids.toString())) return false;
            }
        }
        return true;
    }

    private static JsonObject build(Store s, JsonObject row, List<String> terms, Map<String, String> p) {
        for (String term : terms) {
            Matcher m = TERM.matcher(term);
            if (!m.matches()) continue;
            String f = m.group(1), op = m.group(2), v = m.group(3);
            if (f.startsWith("*")) {
                Matcher ref = REF.matcher(f.substring(1) + v);
                ref.matches();
                List<JsonObject> src = select(s, ref.group(1), conds(ref.group(3)), p, row);
                if (src.isEmpty()) throw new Fail(400, "数据不存在");
                for (Map.Entry<String, JsonElement> e : src.get(0).entrySet())
                    if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue().deepCopy());
            } else if (op.equals(":")) {
                row.addProperty(f, literal(v));
            } else if (op.equals("=") && !(v.endsWith("?") && p.getOrDefault(v.replace("?", ""), "").isEmpty())) {
                row.addProperty(f, p.getOrDefault(v.replace("?", ""), ""));
            }
        }
        return row;
    }

    static JsonObject out(Store s, String c, JsonObject row, Map<String, String> p, int depth) {
        JsonObject o = row.deepCopy();
        o.remove("pwd");
        if (depth > 1 || !derived.containsKey(c)) return o;
        for (String term : derived.get(c).split(" ")) {
            Matcher m = TERM.matcher(term);
            m.matches();
            String f = m.group(1), op = m.group(2), v = m.group(3);
            Matcher ref = REF.matcher(v);
            ref.matches();
            if (op.equals("=")) {
                o.addProperty(f, lookup(s, v, p, row));
                continue;
            }
            List<JsonObject> rows = select(s, ref.group(1), conds(ref.group(3)), p, row);
            if (op.equals("?")) o.addProperty(f, rows.isEmpty() ? "0" : "1");
            else if (op.equals("#")) o.addProperty(f, String.valueOf(rows.size()));
            else {
                JsonArray a = new JsonArray();
                for (JsonObject r : rows) a.add(out(s, ref.group(1), r, p, depth + 1));
                o.add(f, a);
            }
        }
        return o;
    }

    private static String lookup(Store s, String v, Map<String, String> p, JsonObject outer) {
        Matcher ref = REF.matcher(v);
        ref.matches();
        List<JsonObject> rows = select(s, ref.group(1), conds(ref.group(3)), p, outer);
        return rows.isEmpty() ? "" : Store.get(rows.get(0), ref.group(2));
    }

    private static List<String> conds(String list) {
        return Arrays.asList(list.split(","));
    }

    private static String value(String v, Map<String, String> p, JsonObject outer) {
        if (v.startsWith("$")) return v.equals("$user") ? user(p) : p.getOrDefault(v.substring(1), "");
        return outer != null ? Store.get(outer, v) : p.getOrDefault(v, "");
    }

    static <T> List<T> page(List<T> rows, Map<String, String> p) {
        int page = num(p.get("page")), size = num(p.get("page_count"));
        return page > 0 && size > 0 ? rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)) : rows;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String literal(String v) {
        return v.equals("$now") ? now() : v;
    }

    static String user(Map<String, String> p) {
        String u = p.getOrDefault("uid", "");
        return u.isEmpty() ? p.getOrDefault("userhome_id", "") : u;
    }

    private static boolean overlap(String a, String b) {
        Set<String> left = new HashSet<>(Arrays.asList(a.split(",")));
        for (String x : b.split(",")) if (!x.isEmpty() && left.contains(x)) return true;
        return a.isEmpty() && b.isEmpty();
    }

    static int num(String v) {
        try {
            return new BigDecimal(v == null ? "" : v.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonPrimitive str(String v) {
        return new JsonPrimitive(v);
    }
}
