// The backend stand-in's operations that are more than one collection step: accounts, cart, orders, payment, health records, face analysis.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import static backend.Routes.str;
import static backend.Store.get;

final class Special {

    private static final Random random = new Random();

    static JsonElement run(String op, String arg, Map<String, String> p, Store s) {
        String phone = p.getOrDefault("mobile", p.getOrDefault("phone", ""));
        JsonObject user;
        switch (op) {
            case "sms": {
                if (!phone.matches("1\\d{10}")) throw new Routes.Fail(400, "请输入正确的手机号");
                // The code is only kept in the store and no text message is sent, unlike an SMS
                // verification service, which delivers the code to the phone; checkCode can pass
                // only for a caller who reads the code from the store.
                s.putSmsCode(phone, String.valueOf(100000 + random.nextInt(900000)));
                return str("");
            }
            case "checkcode":
                checkCode(s, phone, p);
                return str("");
            case "oldmobile":
                checkCode(s, phone, p);
                if (!phone.equals(get(row(s, "users", Routes.user(p)), "phone"))) throw new Routes.Fail(400, "请输入当前绑定的手机号");
                return str("");
            case "register1":
                checkCode(s, phone, p);
                unregistered(s, phone);
                return str("");
            case "register2":
                return str(get(register(s, phone, p.get("pwd"), p), "id"));
            case "login":
                user = s.find("users", "phone", phone);
                String pwd = p.getOrDefault("pwd", p.getOrDefault("password", ""));
                if (user == null || !get(user, "pwd").equals(pwd)) throw new Routes.Fail(400, "账号或密码错误");
                return login(user);
            case "submitpwd":
                if (!p.getOrDefault("pwd1", "").equals(p.get("pwd2"))) throw new Routes.Fail(400, "两次密码不一致");
                user = s.find("users", "phone", phone);
                if (user == null) throw new Routes.Fail(400, "该手机号未注册");
                user.addProperty("pwd", p.get("pwd1"));
                return str("");
            case "thirdlogin": {
                JsonObject bind = binding(s, p);
                if (bind == null) throw new Routes.Fail(201, "账号未绑定手机号");
                return login(s.find("users", "id", get(bind, "uid")));
            }
            case "bindphone":
                checkCode(s, phone, p);
                user = s.find("users", "phone", phone);
                if (user == null) throw new Routes.Fail(201, "请设置密码");
                bind(s, user, p);
                return login(user);
            case "thirdregister":
                user = register(s, phone, p.get("pwd"), p);
                bind(s, user, p);
                return login(user);
            case "updpwd":
                user = s.find("users", "id", Routes.user(p));
                if (user == null || !get(user, "pwd").equals(p.get("pwd"))) throw new Routes.Fail(400, "原密码错误");
                user.addProperty("pwd", p.get("newpwd"));
                return str("");
            case "mobile":
                checkCode(s, phone, p);
                unregistered(s, phone);
                row(s, "users", Routes.user(p)).addProperty("phone", phone);
                return str("");
            case "cart":
                return cart(s, p, Integer.parseInt(arg));
            case "trueorder": {
                JsonObject o = new JsonObject();
                o.addProperty("scale", setting(s, "scale"));
                user = s.find("users", "id", p.get("uid"));
                o.addProperty("integral", user == null ? "0" : get(user, "integral"));
                List<JsonObject> addresses = Routes.select(s, "addresses", Arrays.asList("uid=uid", "ismoren:1"), p, null);
                if (addresses.isEmpty()) addresses = Routes.select(s, "addresses", Collections.singletonList("uid=uid"), p, null);
                if (!addresses.isEmpty()) o.add("address", addresses.get(0).deepCopy());
                o.add("goods", items(s, p));
                return o;
            }
            case "submitorder":
                return submitOrder(s, p);
            case "evaluate": {
                JsonObject order = row(s, "orders", p.get("id"));
                for (JsonElement e : JsonParser.parseString(decode(p.get("jsondata"))).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    c.addProperty("name", get(row(s, "users", get(order, "uid")), "name"));
                    c.addProperty("committime", Routes.now().substring(0, 10));
                    s.insert("goodscomments", c);
                }
                order.addProperty("is_commit", "1");
                order.addProperty("paystatus", "5");
                return str("");
            }
            case "pay":
                return pay(s, p, arg);
            case "notes": {
                JsonObject u = Routes.out(s, "users", row(s, "users", Routes.user(p)), p, 0);
                for (String k : new String[]{"mypostdata", "myscdata", "mycaogtdata"}) {
                    List<JsonElement> all = new ArrayList<>();
                    u.getAsJsonArray(k).forEach(all::add);
                    JsonArray part = new JsonArray();
                    Routes.page(all, p).forEach(part::add);
                    u.add(k, part);
                }
                return u;
            }
            case "claimcard": {
                JsonObject card = s.find("mycards", "cardnumber", p.getOrDefault("cardnumber", ""));
                if (card == null || !get(card, "uid").isEmpty()) throw new Routes.Fail(400, "卡号无效");
                card.addProperty("uid", Routes.user(p));
                return str("");
            }
            case "address":
                if ("1".equals(p.get("ismoren")))
                    for (JsonObject a : Routes.select(s, "addresses", Collections.singletonList("uid=uid"), p, null)) a.addProperty("ismoren", "0");
                return Routes.eval("save addresses uid=uid name=name phone=phone area=area address=address ismoren=ismoren", p, s);
            case "personpage": {
                String id = p.getOrDefault("touid", "");
                return Routes.out(s, "users", row(s, "users", id.isEmpty() ? Routes.user(p) : id), p, 0);
            }
            case "searchgoods": {
                String name = p.getOrDefault("name", "");
                if (!name.isEmpty() && Routes.select(s, "searches", Arrays.asList("uid=userhome_id", "name=name"), p, null).isEmpty()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("uid", Routes.user(p));
                    r.addProperty("name", name);
                    s.insert("searches", r);
                }
                return Routes.eval("list goods name~name", p, s);
            }
            case "history": {
                List<JsonObject> mine = Routes.select(s, "searches", Collections.singletonList("uid=userhome_id"), p, null);
                JsonArray a = new JsonArray();
                if (arg.equals("del")) s.list("searches").removeAll(mine);
                else for (JsonObject r : mine) a.add(get(r, "name"));
                return a;
            }
            case "measure": {
                Map<String, Integer> scores = new HashMap<>();
                try {
                    for (JsonElement e : JsonParser.parseString(decode(p.get("jsondata"))).getAsJsonArray()) {
                        JsonObject q = s.find("questions", "id", get(e.getAsJsonObject(), "id"));
                        if (q != null) scores.merge(get(q, "constitution_id"), Routes.num(get(e.getAsJsonObject(), "score")), Integer::sum);
                    }
                } catch (RuntimeException e) {
                    throw new Routes.Fail(400, "答题数据有误");
                }
                if (scores.isEmpty()) throw new Routes.Fail(400, "答题数据有误");
                JsonObject tz = null;
                for (JsonObject c : s.list("constitutions"))
                    if (scores.containsKey(get(c, "id")) && (tz == null || scores.get(get(c, "id")) > scores.get(get(tz, "id")))) tz = c;
                List<String> goods = new ArrayList<>();
                for (JsonObject g : Routes.select(s, "goods", Collections.singletonList("constitution_ids:" + get(tz, "id")), p, null)) goods.add(get(g, "id"));
                record(s, tz, p, "constitution", goods);
                return tz.deepCopy();
            }
            case "recommend": {
                JsonArray goods = Routes.eval(arg, p, s).getAsJsonArray();
                String detail = p.getOrDefault("symptomdetails_id", "");
                if (!detail.isEmpty() && !Routes.user(p).isEmpty()) {
                    List<String> ids = new ArrayList<>();
                    for (JsonElement g : goods) ids.add(get(g.getAsJsonObject(), "id"));
                    record(s, row(s, "symptoms", detail), p, "symptom", ids);
                }
                return goods;
            }
            case "complaints": {
                int age = Routes.num(p.get("age"));
                JsonArray a = new JsonArray();
                for (JsonElement e : Routes.eval(arg, p, s).getAsJsonArray()) {
                    String[] range = get(e.getAsJsonObject(), "age").split("-");
                    if (p.getOrDefault("age", "").isEmpty() || age >= Routes.num(range[0]) && age <= Routes.num(range[range.length - 1])) a.add(e);
                }
                return a;
            }
            case "face": {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(p.getOrDefault("image", ""));
                } catch (IllegalArgumentException e) {
                    bytes = new byte[0];
                }
                if (bytes.length == 0) throw new Routes.Fail(400, "请上传照片");
                BufferedImage img;
                try {
                    img = ImageIO.read(new ByteArrayInputStream(bytes));
                } catch (IOException e) {
                    img = null;
                }
                if (img == null) throw new Routes.Fail(400, "无法识别照片");
                double sum = 0, squares = 0;
                int n = img.getWidth() * img.getHeight();
                for (int y = 0; y < img.getHeight(); y++)
                    for (int x = 0; x < img.getWidth(); x++) {
                        int c = img.getRGB(x, y);
                        double l = 0.299 * (c >> 16 & 255) + 0.587 * (c >> 8 & 255) + 0.114 * (c & 255);
                        sum += l;
                        squares += l * l;
                    }
                double mean = sum / n, contrast = Math.sqrt(Math.max(0, squares / n - mean * mean));
                JsonObject face = new JsonObject();
                face.addProperty("expression", mean > 150 ? "微笑" : mean > 80 ? "平静" : "严肃");
                face.addProperty("age", String.valueOf(18 + (int) (contrast * 42 / 128)));
                face.addProperty("pressure", (int) (100 - mean * 100 / 255) + "%");
                face.addProperty("beauty", String.valueOf(60 + (int) (mean * 40 / 255)));
                face.addProperty("createtime", Routes.now());
                s.insert("faces", face);
                return face;
            }
            case "mycoupons": {
                String price = p.getOrDefault("order_price", "");
                List<JsonObject> rows = Routes.select(s, "mycoupons", Arrays.asList("uid=uid", "is_shixiao:0"), p, null);
                rows.removeIf(r -> !price.isEmpty() && new BigDecimal(get(r, "money")).compareTo(new BigDecimal(price)) > 0);
                JsonArray a = new JsonArray();
                for (JsonObject r : Routes.page(rows, p)) a.add(r.deepCopy());
                return a;
            }
            case "redeem":
                if (!Routes.select(s, "mycoupons", Arrays.asList("uid=userhome_id", "code=code"), p, null).isEmpty())
                    throw new Routes.Fail(400, "该兑换码已兑换");
                return Routes.eval(arg, p, s);
            case "counselor": {
                JsonObject c = Routes.eval(arg, p, s).getAsJsonObject();
                c.addProperty("healthlevel", get(row(s, "users", Routes.user(p)), "healthlevel"));
                for (String k : new String[]{"totalPay", "jiannum", "zhinum", "departnum"}) c.addProperty(k, String.valueOf(Routes.num(get(c, k))));
                return c;
            }
            case "course": {
                JsonObject o = Routes.eval(arg, p, s).getAsJsonObject();
                JsonObject course = o.getAsJsonObject("coursedata");
                course.addProperty("integral", String.valueOf(points(get(course, "integral"), s.find("users", "id", Routes.user(p)))));
                return o;
            }
            case "post": {
                JsonObject post = s.find("posts", "id", p.getOrDefault("id", ""));
                List<String> images = new ArrayList<>(Arrays.asList(post == null ? new String[0] : get(post, "image").split(",")));
                for (String id : p.getOrDefault("delete_ids", "").split(",")) if (!id.isEmpty()) images.remove(get(row(s, "uploads", id), "url"));
                images.addAll(Arrays.asList(p.getOrDefault("files", "").split(",")));
                images.removeIf(String::isEmpty);
                p.put("files", String.join(",", images));
                return Routes.eval("save posts userhome_id=uid isfb=isfb postcate_id=postcate_id posttalk_ids=posttalk_ids name=name message=message image=files createtime:$now", p, s);
            }
            case "topic": {
                JsonObject t = Routes.out(s, "topics", row(s, "topics", p.get("id")), p, 0);
                List<JsonElement> child = new ArrayList<>();
                t.getAsJsonArray("child").forEach(child::add);
                boolean hot = "2".equals(p.get("type"));
                child.sort(Comparator.comparing((JsonElement c) -> hot ? String.format("%09d", Routes.num(get(c.getAsJsonObject(), "zannum"))) : get(c.getAsJsonObject(), "createtime")).reversed());
                JsonArray a = new JsonArray();
                child.forEach(a::add);
                t.add("child", a);
                return t;
            }
            default:
                throw new IllegalStateException("unknown op " + op);
        }
    }

    private static void record(Store s, JsonObject from, Map<String, String> p, String kind, List<String> goods) {
        JsonObject rec = from.deepCopy();
        rec.remove("id");
        rec.addProperty("uid", Routes.user(p));
        rec.addProperty("kind", kind);
        rec.addProperty("createtime", Routes.now().substring(0, 10));
        rec.addProperty("goods_ids", String.join(",", goods));
        rec.addProperty("my_id", s.insert("records", rec));
    }

    private static void checkCode(Store s, String phone, Map<String, String> p) {
        String code = s.smsCode(phone);
        if (code == null || !code.equals(p.get("code"))) throw new Routes.Fail(400, "验证码错误");
    }

    private static void unregistered(Store s, String phone) {
        if (s.find("users", "phone", phone) != null) throw new Routes.Fail(400, "该手机号已注册");
    }

    private static JsonObject register(Store s, String phone, String pwd, Map<String, String> p) {
        if (phone.isEmpty() || pwd == null || pwd.isEmpty()) throw new Routes.Fail(400, "请输入手机号和密码");
        unregistered(s, phone);
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("pwd", pwd);
        u.addProperty("name", p.getOrDefault("name", phone));
        u.addProperty("yqcode", p.getOrDefault("yqcode", ""));
        u.addProperty("integral", "0");
        u.addProperty("healthlevel", "0");
        for (String k : new String[]{"avatar", "image", "brief", "sex", "birthday", "house", "email", "tizhi"}) u.addProperty(k, "");
        for (String k : new String[]{"is_show", "is_notice", "hf_num"}) u.addProperty(k, "0");
        u.addProperty("kefu_phone", setting(s, "service_phone"));
        s.insert("users", u);
        return u;
    }

    private static JsonObject binding(Store s, Map<String, String> p) {
        List<JsonObject> b = Routes.select(s, "openids", Arrays.asList("type=type", "openid=openid"), p, null);
        return b.isEmpty() ? null : b.get(0);
    }

    private static void bind(Store s, JsonObject user, Map<String, String> p) {
        if (binding(s, p) != null) return;
        JsonObject b = new JsonObject();
        b.addProperty("type", p.getOrDefault("type", ""));
        b.addProperty("openid", p.getOrDefault("openid", ""));
        b.addProperty("uid", get(user, "id"));
        s.insert("openids", b);
    }

    private static JsonObject login(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", get(user, "id"));
        o.addProperty("phone", get(user, "phone"));
        o.addProperty("name", get(user, "name"));
        return o;
    }

    private static JsonObject row(Store s, String c, String id) {
        JsonObject r = s.find(c, "id", id == null ? "" : id);
        if (r == null) throw new Routes.Fail(400, "数据不存在");
        return r;
    }

    private static JsonElement cart(Store s, Map<String, String> p, int delta) {
        List<JsonObject> rows = Routes.select(s, "cart", Arrays.asList("uid=uid", "goods_id=goods_id", "goodsprice_id=goodsprice_id"), p, null);
        row(s, "goods", p.get("goods_id"));
        if (rows.isEmpty() && delta > 0) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"uid", "goods_id", "goodsprice_id"}) r.addProperty(k, p.get(k));
            r.addProperty("num", "0");
            s.insert("cart", r);
            rows = Collections.singletonList(r);
        }
        if (rows.isEmpty()) throw new Routes.Fail(400, "购物车中没有该商品");
        JsonObject r = rows.get(0);
        int num = Routes.num(get(r, "num")) + delta;
        if (num <= 0) s.list("cart").remove(r);
        else r.addProperty("num", String.valueOf(num));
        return str(String.valueOf(Math.max(num, 0)));
    }

    private static JsonArray items(Store s, Map<String, String> p) {
        JsonArray a = new JsonArray();
        if (!p.getOrDefault("ids", "").isEmpty()) {
            for (JsonObject r : Routes.select(s, "cart", Arrays.asList("uid=uid", "id=ids"), p, null))
                a.add(Routes.out(s, "cart", r, p, 0));
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("goods_id", p.get("goods_id"));
            r.addProperty("goodsprice_id", p.get("goodsprice_id"));
            r.addProperty("num", "1");
            a.add(Routes.out(s, "cart", r, p, 0));
        }
        for (JsonElement e : a)
            if (get(e.getAsJsonObject(), "price").isEmpty()) throw new Routes.Fail(400, "商品规格不存在");
        return a;
    }

    private static JsonElement submitOrder(Store s, Map<String, String> p) {
        JsonArray goods = items(s, p);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : goods)
            total = total.add(new BigDecimal(get(e.getAsJsonObject(), "price")).multiply(new BigDecimal(get(e.getAsJsonObject(), "num"))));
        BigDecimal coupon = BigDecimal.ZERO;
        JsonObject mine = s.find("mycoupons", "id", p.getOrDefault("mycoupon_id", ""));
        if (mine != null && "0".equals(get(mine, "is_shixiao")) && total.compareTo(new BigDecimal(get(mine, "money"))) >= 0) {
            coupon = new BigDecimal(get(mine, "coupons_money"));
            mine.addProperty("is_shixiao", "1");
        }
        JsonObject user = row(s, "users", p.get("uid"));
        int integral = points(p.get("integral"), user);
        BigDecimal integralMoney = money(s, integral);
        user.addProperty("integral", String.valueOf(Routes.num(get(user, "integral")) - integral));
        JsonObject address = row(s, "addresses", p.get("myaddress_id"));
        JsonObject o = new JsonObject();
        o.addProperty("uid", p.get("uid"));
        o.addProperty("person", get(address, "name"));
        o.addProperty("phone", get(address, "phone"));
        o.addProperty("address", get(address, "area") + get(address, "address"));
        o.addProperty("allprice", total.toPlainString());
        o.addProperty("coupon", coupon.toPlainString());
        o.addProperty("integral", String.valueOf(integral));
        o.addProperty("integral_money", integralMoney.toPlainString());
        o.addProperty("price", total.subtract(coupon).subtract(integralMoney).max(BigDecimal.ZERO).toPlainString());
        o.addProperty("paystatus", "1");
        o.addProperty("createtime", Routes.now());
        o.addProperty("paytime", "");
        o.addProperty("fhtime", "");
        o.addProperty("hd_integral", String.valueOf(Routes.num(get(o, "price"))));
        o.addProperty("service_phone", setting(s, "service_phone"));
        String id = s.insert("orders", o);
        o.addProperty("orderid", "NO" + id);
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            item.remove("id");
            item.addProperty("order_id", id);
            s.insert("orderitems", item);
        }
        s.list("cart").removeAll(Routes.select(s, "cart", Arrays.asList("uid=uid", "id=ids"), p, null));
        return str(id);
    }

    private static JsonElement pay(Store s, Map<String, String> p, String arg) {
        String id = p.getOrDefault("id", "");
        JsonObject target = row(s, arg.equals("course") ? "courses" : arg.equals("store") ? "storecards" : "orders", id);
        String amount = get(target, target.has("money") ? "money" : "price");
        JsonObject mine = s.find("mycoupons", "id", p.getOrDefault("mycoupon_id", "")), user = s.find("users", "id", Routes.user(p));
        int integral = arg.equals("course") ? points(p.get("integral"), user) : 0;
        if (arg.equals("course")) {
            BigDecimal due = new BigDecimal(amount).subtract(money(s, integral));
            if (mine != null && "0".equals(get(mine, "is_shixiao"))) due = due.subtract(new BigDecimal(get(mine, "coupons_money")));
            amount = due.max(new BigDecimal("0.01")).toPlainString();
        }
        String card = p.getOrDefault("storecard_id", "");
        if (!card.isEmpty()) {
            if (integral > 0) user.addProperty("integral", String.valueOf(Routes.num(get(user, "integral")) - integral));
            if (arg.equals("course") && mine != null) mine.addProperty("is_shixiao", "1");
            JsonObject c = row(s, "mycards", card);
            List<JsonObject> cards = new ArrayList<>(Routes.select(s, "mycards", Collections.singletonList("uid:" + get(c, "uid")), p, null));
            cards.remove(c);
            cards.add(0, c);
            BigDecimal due = new BigDecimal(amount), total = BigDecimal.ZERO;
            for (JsonObject x : cards) total = total.add(new BigDecimal(get(x, "balance_money")));
            if (total.compareTo(due) < 0) throw new Routes.Fail(400, "储蓄卡余额不足");
            for (JsonObject x : cards) {
                BigDecimal balance = new BigDecimal(get(x, "balance_money")), take = balance.min(due);
                x.addProperty("balance_money", balance.subtract(take).toPlainString());
                due = due.subtract(take);
            }
            if (s.list("orders").contains(target)) {
                target.addProperty("paystatus", "2");
                target.addProperty("paytime", Routes.now());
            } else {
                JsonObject bought = new JsonObject();
                bought.addProperty("course_id", id);
                bought.addProperty("uid", Routes.user(p));
                bought.addProperty("paid", "1");
                s.insert("orderitems", bought);
            }
            return str("");
        }
        if (arg.equals("wx") || "1".equals(p.get("type"))) {
            JsonObject w = new JsonObject();
            for (String k : new String[]{"appid", "partnerid", "package"}) w.addProperty(k, setting(s, k));
            // The prepay id is built from the local order id rather than obtained from WeChat
            // Pay's unified-order API, and the sign below is a Java string hash rather than the
            // MD5 or HMAC-SHA256 signature over the sorted parameters and merchant key that WeChat
            // Pay requires, so the WeChat client would reject this request.
            w.addProperty("prepayid", "wx" + id);
            w.addProperty("noncestr", Integer.toHexString(random.nextInt()));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", Integer.toHexString((id + amount).hashCode()).toUpperCase());
            return w;
        }
        // The order string carries no sign, charset, timestamp or version field and is not
        // URL-encoded, unlike Alipay's app payment, which accepts only a signed order string.
        return str("app_id=" + setting(s, "alipay_app_id") + "&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + id
                + "\",\"total_amount\":\"" + amount + "\"}");
    }

    private static String setting(Store s, String key) {
        return get(s.list("settings").get(0), key);
    }

    private static int points(String wanted, JsonObject user) {
        return user == null ? 0 : Math.min(Routes.num(wanted), Routes.num(get(user, "integral")));
    }

    private static BigDecimal money(Store s, int points) {
        return new BigDecimal(points).divide(new BigDecimal(setting(s, "scale")));
    }

    private static String decode(String v) {
        if (v == null) return "";
        try {
            return new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }
}
