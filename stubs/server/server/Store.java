// Part of the backend stand-in (see BackendServer): the in-memory state and one method per service
// the app's beans send. Callers hold the Store's lock.
package server;

import static server.BackendServer.arg;
import static server.BackendServer.fail;
import static server.BackendServer.money;
import static server.BackendServer.now;
import static server.BackendServer.objects;
import static server.BackendServer.ok;
import static server.BackendServer.pageReply;
import static server.BackendServer.reply;
import static server.BackendServer.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final class Account {
        int id;
        String phone;
        String password;
        String name;
        // a new account starts with a sex and a birthday in the forms the app's user info page reads
        String sex = "男";
        String birthday = "2000-1-1";
        String token;
        double balance;
        final List<Hold> holds = new ArrayList<>();
        final List<Map<String, String>> deals = new ArrayList<>();
        final List<Map<String, String>> collections = new ArrayList<>();
    }

    static final class Hold {
        int id;
        String code;
        String name;
        double entrustPrice;
        int entrustType;
        int num;
    }

    static final class Comment {
        String id;
        String userId;
        String user;
        String content;
        String time;
        final List<Map<String, String>> replies = new ArrayList<>();
    }

    final JsonObject content;
    final JsonObject articles;
    final JsonObject pages;
    final Map<String, BackendServer.Quote> quotes = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final double startBalance;
    private final double usdCny;
    private final double hkdCny;
    private int nextId = 10001;
    private int nextItemId = 1;

    Store(JsonObject content) {
        this.content = content;
        this.articles = content.getAsJsonObject("articles");
        this.pages = content.has("pages") ? content.getAsJsonObject("pages") : new JsonObject();
        this.startBalance = content.get("startBalance").getAsDouble();
        this.usdCny = content.getAsJsonObject("rates").get("usdCny").getAsDouble();
        this.hkdCny = content.getAsJsonObject("rates").get("hkdCny").getAsDouble();
        for (JsonObject q : objects(content.getAsJsonArray("quotations"))) {
            BackendServer.Quote quote = new BackendServer.Quote();
            quote.code = text(q, "code");
            quote.name = text(q, "name");
            quote.market = text(q, "market");
            quote.price = q.get("price").getAsDouble();
            quote.preClose = q.get("preClose").getAsDouble();
            quote.open = q.get("open").getAsDouble();
            quote.high = q.get("high").getAsDouble();
            quote.low = q.get("low").getAsDouble();
            quote.spread = q.get("spread").getAsDouble();
            quote.zNum = text(q, "zNum");
            quote.dNum = text(q, "dNum");
            quotes.put(quote.code, quote);
        }
        // Seeded comments come newest first, as the list shows them.
        for (JsonObject c : objects(content.getAsJsonArray("comments"))) {
            Comment comment = new Comment();
            comment.id = String.valueOf(nextItemId++);
            comment.userId = "";
            comment.user = text(c, "user");
            comment.content = text(c, "content");
            comment.time = text(c, "time");
            for (JsonObject r : objects(c.getAsJsonArray("replies"))) {
                comment.replies.add(replyOf("", text(r, "user"), text(r, "content"), text(r, "time")));
            }
            comments.add(comment);
        }
    }

    JsonObject service(String service, Map<String, String> f) {
        switch (service) {
            case "App.VerificationCode1.Send": return sendCode(arg(f, "phone"), arg(f, "type"));
            case "App.User1.Registered": return register(arg(f, "phone"), arg(f, "password"), arg(f, "code"));
            case "App.User1.PasswordForget": return resetPassword(arg(f, "phone"), arg(f, "code"), arg(f, "password"));
            case "App.User1.Logon": return logon(arg(f, "phone"), arg(f, "password"));
            case "App.User1.Info": return info(f);
            case "App.User1.InfoModify": return modify(f);
            case "App.User1.AnalogDiskInfo": return diskInfo(f);
            case "App.Collection1.Add": return collectionAdd(f);
            case "App.Collection1.All": return collectionAll(f);
            case "App.Collection1.Is": return collectionIs(f);
            case "App.Collection1.Delete": return collectionDelete(f);
            case "App.Quotation1.List": return quotationList(arg(f, "market"));
            case "App.Quotation1.KLine1": return kLine(arg(f, "code"));
            case "App.Quotation1.Buy": return buy(f);
            case "App.Quotation1.Sell": return sell(f);
            case "App.Quotation1.Hold": return holdings(f);
            case "App.Quotation1.Deal": return deals(f);
            case "App.Mixed_Fx168.Hq": return fx168(arg(f, "channel"));
            case "App.Comment.All": return commentList(f);
            case "App.Comment.MyRelease": return myComments(f);
            case "App.Comment.Send": return commentSend(f);
            case "App.Comment.Delete": return commentDelete(f);
            case "App.Reply.All": return replyList(f);
            case "App.Reply.Add": return replyAdd(f);
            case "App.News.List": return listOf("news", "channel", arg(f, "channel"), arg(f, "page"));
            case "App.Mixed_Cnfol.Zl": return listOf("experts", "channel", arg(f, "channel"), arg(f, "page"));
            case "App.Mixed_Cnfol.Mjzl": return listOf("columns", "zhuanlanid", arg(f, "id"), arg(f, "page"));
            case "App.Find.QHZL": return listOf("qhzl", null, null, arg(f, "page"));
            case "App.Find.DJPH": return all("rank", "type", arg(f, "type"));
            case "App.Banner.List": return banners(arg(f, "language"), arg(f, "url"));
            case "App.News.Content":
            case "App.Find.DJPHContent":
            case "App.Find.QHZLContent":
            case "App.Find.ZJJGContent":
            case "App.Banner.Content": return article(arg(f, "url"));
            default:
                Calculator calculator = new Calculator(usdCny, hkdCny);
                JsonObject result = calculator.service(service, f);
                return result != null ? result : fail("unknown service " + service);
        }
    }

    // ---- accounts -----------------------------------------------------------------------------

    private JsonObject sendCode(String phone, String type) {
        boolean known = accountsByPhone.containsKey(phone);
        if (!phone.matches("1\\d{10}")) {
            return reply(200, "手机号格式不正确", "false");
        }
        if (type.equals("1") && known) {
            return reply(200, "该手机号已注册", "false");
        }
        if (type.equals("2") && !known) {
            return reply(200, "该手机号未注册", "false");
        }
        if (!type.equals("1") && !type.equals("2")) {
            return reply(200, "未知的验证码类型", "false");
        }
        String code = BackendServer.newCode();
        codes.put(phone + "/" + type, code);
        lastCodes.put(phone, code);
        // Stands in for the SMS gateway.
        System.out.println("[backend] SMS to " + phone + ": verification code " + code
                + (type.equals("1") ? " (register)" : " (reset password)"));
        return reply(200, "验证码已发送", "true");
    }

    private boolean takeCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (!code.isEmpty() && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    private JsonObject register(String phone, String password, String code) {
        if (accountsByPhone.containsKey(phone)) {
            return reply(200, "该手机号已注册", "false");
        }
        if (password.isEmpty()) {
            return reply(200, "密码不能为空", "false");
        }
        if (!takeCode(phone, "1", code)) {
            return reply(200, "验证码错误", "false");
        }
        Account account = new Account();
        account.id = nextId++;
        account.phone = phone;
        account.password = password;
        account.name = "用户" + phone.substring(phone.length() - 4);
        account.balance = startBalance;
        accountsByPhone.put(phone, account);
        return reply(200, "注册成功", "true");
    }

    private JsonObject resetPassword(String phone, String code, String password) {
        Account account = accountsByPhone.get(phone);
        if (account == null) {
            return fail("该手机号未注册");
        }
        if (password.isEmpty()) {
            return fail("密码不能为空");
        }
        if (!takeCode(phone, "2", code)) {
            return fail("验证码错误");
        }
        account.password = password;
        account.token = null;
        return reply(200, "密码已重置", "true");
    }

    private JsonObject logon(String phone, String password) {
        Account account = accountsByPhone.get(phone);
        if (account == null || !account.password.equals(password)) {
            return fail("手机号或密码错误");
        }
        account.token = BackendServer.newToken();
        return ok(accountData(account, false));
    }

    private Map<String, Object> accountData(Account account, boolean full) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", account.id);
        data.put("token", account.token);
        data.put("name", account.name);
        data.put("phone", account.phone);
        if (full) {
            data.put("pwd", account.password);
            data.put("sex", account.sex);
            data.put("birthday", account.birthday);
        }
        return data;
    }

    /** The account the token belongs to (and the id, when one is sent), or null. */
    private Account signedIn(Map<String, String> f) {
        String token = arg(f, "token");
        String id = arg(f, "id");
        if (token.isEmpty()) {
            return null;
        }
        for (Account account : accountsByPhone.values()) {
            if (token.equals(account.token) && (id.isEmpty() || id.equals(String.valueOf(account.id)))) {
                return account;
            }
        }
        return null;
    }

    private JsonObject info(Map<String, String> f) {
        Account account = signedIn(f);
        return account == null ? fail("请重新登录") : ok(accountData(account, true));
    }

    private JsonObject modify(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        String name = arg(f, "name");
        if (name.isEmpty()) {
            return fail("昵称不能为空");
        }
        account.name = name;
        if (!arg(f, "sex").isEmpty()) {
            account.sex = arg(f, "sex");
        }
        if (!arg(f, "birthday").isEmpty()) {
            account.birthday = arg(f, "birthday");
        }
        return ok(accountData(account, false));
    }

    private JsonObject diskInfo(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("balance", money(account.balance));
        return ok(data);
    }

    // ---- collections --------------------------------------------------------------------------

    private Map<String, String> collectionByTitle(Account account, String title) {
        for (Map<String, String> c : account.collections) {
            if (c.get("title").equals(title)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject collectionAdd(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        String title = arg(f, "title");
        if (title.isEmpty()) {
            return fail("标题不能为空");
        }
        Map<String, String> entry = collectionByTitle(account, title);
        if (entry == null) {
            entry = new LinkedHashMap<>();
            entry.put("id", String.valueOf(nextItemId++));
            entry.put("title", title);
            for (String key : new String[]{"url", "time", "other", "other2", "other3"}) {
                entry.put(key, arg(f, key));
            }
            account.collections.add(0, entry);
        }
        return ok(entry);
    }

    private JsonObject collectionAll(Map<String, String> f) {
        Account account = signedIn(f);
        return account == null ? fail("请重新登录") : pageReply(account.collections, arg(f, "page"), arg(f, "perpage"));
    }

    private JsonObject collectionIs(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        Map<String, String> entry = collectionByTitle(account, arg(f, "title"));
        return ok(entry == null ? "0" : entry.get("id"));
    }

    private JsonObject collectionDelete(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        String id = arg(f, "collectionId");
        boolean removed = account.collections.removeIf(c -> c.get("id").equals(id));
        return ok(removed ? "1" : "0");
    }

    // ---- simulated trading --------------------------------------------------------------------

    private Map<String, Object> quoteData(BackendServer.Quote q) {
        double zd = q.price - q.preClose;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", q.name);
        data.put("code", q.code);
        data.put("close", money(q.price));
        data.put("zd", money(zd));
        data.put("zdf", money(zd / q.preClose * 100) + "%");
        return data;
    }

    private JsonObject quotationList(String market) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BackendServer.Quote q : quotes.values()) {
            if (market.isEmpty() || market.equals(q.market) || market.equals(q.code)) {
                list.add(quoteData(q));
            }
        }
        return list.isEmpty() ? fail("没有该行情") : ok(list);
    }

    private JsonObject kLine(String code) {
        BackendServer.Quote q = quotes.get(code);
        if (q == null) {
            return fail("没有该行情");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("z", money(q.price + q.spread));
        data.put("z_num", q.zNum);
        data.put("d", money(q.price - q.spread));
        data.put("d_num", q.dNum);
        return ok(data);
    }

    /** A rising buy pays the ask (price + spread), a falling buy the bid (price - spread). */
    private JsonObject buy(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        BackendServer.Quote q = quotes.get(arg(f, "code"));
        if (q == null) {
            return fail("没有该行情");
        }
        int num;
        try {
            num = Integer.parseInt(arg(f, "num"));
        } catch (NumberFormatException e) {
            return fail("数量不正确");
        }
        if (num <= 0) {
            return fail("数量不正确");
        }
        Hold hold = new Hold();
        hold.entrustType = arg(f, "type").equals("1") ? 1 : 0;
        hold.entrustPrice = hold.entrustType == 1 ? q.price + q.spread : q.price - q.spread;
        double cost = hold.entrustPrice * num;
        if (cost > account.balance) {
            return reply(400, "余额不足", false);
        }
        hold.id = nextItemId++;
        hold.code = q.code;
        hold.name = q.name;
        hold.num = num;
        account.balance -= cost;
        account.holds.add(hold);
        return reply(200, "", true);
    }

    /** Closes a holding: a rising one sells at the bid, a falling one buys back at the ask. */
    private JsonObject sell(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        Hold hold = null;
        for (Hold h : account.holds) {
            if (String.valueOf(h.id).equals(arg(f, "holdId"))) {
                hold = h;
            }
        }
        if (hold == null) {
            return reply(400, "没有该持仓", false);
        }
        BackendServer.Quote q = quotes.get(hold.code);
        double dealPrice = hold.entrustType == 1 ? q.price - q.spread : q.price + q.spread;
        double profit = (hold.entrustType == 1 ? dealPrice - hold.entrustPrice : hold.entrustPrice - dealPrice) * hold.num;
        account.balance += hold.entrustPrice * hold.num + profit;
        account.holds.remove(hold);
        Map<String, String> deal = new LinkedHashMap<>();
        deal.put("name", hold.name);
        deal.put("code", hold.code);
        deal.put("entrust_price", money(hold.entrustPrice));
        deal.put("deal_price", money(dealPrice));
        deal.put("profit", money(profit));
        account.deals.add(0, deal);
        return reply(200, "", true);
    }

    private JsonObject holdings(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Hold h : account.holds) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", h.id);
            data.put("name", h.name);
            data.put("code", h.code);
            data.put("entrust_price", money(h.entrustPrice));
            data.put("entrust_type", h.entrustType);
            list.add(data);
        }
        return pageReply(list, arg(f, "page"), "");
    }

    private JsonObject deals(Map<String, String> f) {
        Account account = signedIn(f);
        return account == null ? fail("请重新登录") : pageReply(account.deals, arg(f, "page"), "");
    }

    /** The older quotation list (delete/preset QuotationBean). */
    private JsonObject fx168(String channel) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BackendServer.Quote q : quotes.values()) {
            if (channel.isEmpty() || channel.equals(q.market)) {
                double range = q.price - q.preClose;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("name", q.name);
                data.put("key", q.code);
                data.put("date", now());
                data.put("decimalDigits", 2);
                data.put("tradePrice", money(q.price));
                data.put("preClosePrice", money(q.preClose));
                data.put("openPrice", money(q.open));
                data.put("highPrice", money(Math.max(q.high, q.price)));
                data.put("lowPrice", money(Math.min(q.low, q.price)));
                data.put("range", money(range));
                data.put("rangePercent", money(range / q.preClose * 100) + "%");
                list.add(data);
            }
        }
        return list.isEmpty() ? fail("没有该行情") : ok(list);
    }

    // ---- comments -----------------------------------------------------------------------------

    private static Map<String, String> replyOf(String userId, String user, String content, String time) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("userId", userId);
        reply.put("user", user);
        reply.put("content", content);
        reply.put("time", time);
        return reply;
    }

    private Map<String, Object> commentData(Comment c, boolean withReplies) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c.id);
        data.put("user", c.user);
        data.put("content", c.content);
        data.put("time", c.time);
        if (withReplies) {
            data.put("reply_num", c.replies.size());
        }
        return data;
    }

    private Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject commentList(Map<String, String> f) {
        String userId = arg(f, "userId");
        String keyword = arg(f, "keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if ((userId.isEmpty() || userId.equals(c.userId)) && c.content.contains(keyword)) {
                list.add(commentData(c, true));
            }
        }
        return pageReply(list, arg(f, "page"), arg(f, "perpage"));
    }

    private JsonObject myComments(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.userId.equals(String.valueOf(account.id))) {
                list.add(commentData(c, false));
            }
        }
        return pageReply(list, arg(f, "page"), arg(f, "perpage"));
    }

    private JsonObject commentSend(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        if (arg(f, "content").isEmpty()) {
            return fail("内容不能为空");
        }
        Comment c = new Comment();
        c.id = String.valueOf(nextItemId++);
        c.userId = String.valueOf(account.id);
        c.user = account.name;
        c.content = arg(f, "content");
        c.time = now();
        comments.add(0, c);
        return ok("true");
    }

    private JsonObject commentDelete(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        Comment c = comment(arg(f, "commentId"));
        if (c == null || !c.userId.equals(String.valueOf(account.id))) {
            return fail("没有该评论");
        }
        comments.remove(c);
        return ok("true");
    }

    private JsonObject replyList(Map<String, String> f) {
        Comment c = comment(arg(f, "commentId"));
        if (c == null) {
            return fail("没有该评论");
        }
        String userId = arg(f, "userId");
        String keyword = arg(f, "keyword");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : c.replies) {
            if ((userId.isEmpty() || userId.equals(r.get("userId"))) && r.get("content").contains(keyword)) {
                Map<String, String> data = new LinkedHashMap<>(r);
                data.remove("userId");
                list.add(data);
            }
        }
        return pageReply(list, arg(f, "page"), arg(f, "perpage"));
    }

    /** A signed-in user's reply, added after the comment's other replies. */
    private JsonObject replyAdd(Map<String, String> f) {
        Account account = signedIn(f);
        if (account == null) {
            return fail("请重新登录");
        }
        Comment c = comment(arg(f, "commentId"));
        if (c == null) {
            return fail("没有该评论");
        }
        if (arg(f, "content").isEmpty()) {
            return fail("回复不能为空");
        }
        Map<String, String> reply = replyOf(String.valueOf(account.id), account.name, arg(f, "content"), now());
        c.replies.add(reply);
        Map<String, String> data = new LinkedHashMap<>(reply);
        data.remove("userId");
        return ok(data);
    }

    // ---- content ------------------------------------------------------------------------------

    /** One page of a content list, keeping the items whose key field equals value (all when key is null). */
    private JsonObject listOf(String list, String key, String value, String page) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : objects(content.getAsJsonArray(list))) {
            if (key == null || text(item, key).equals(value)) {
                items.add(item);
            }
        }
        return pageReply(items, page, "");
    }

    private JsonObject all(String list, String key, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : objects(content.getAsJsonArray(list))) {
            if (text(item, key).equals(value)) {
                items.add(item);
            }
        }
        return items.isEmpty() ? fail("没有数据") : ok(items);
    }

    private JsonObject banners(String language, String url) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : objects(content.getAsJsonArray("banners"))) {
            if (text(item, "language").equals(language) && (url.isEmpty() || text(item, "url").equals(url))) {
                items.add(item);
            }
        }
        return items.isEmpty() ? fail("没有数据") : ok(items);
    }

    private JsonObject article(String url) {
        return articles.has(url) ? ok(articles.get(url).getAsString()) : fail("没有该文章");
    }

    /** QHKX news flashes (GET /reptilian/nzqh). */
    JsonObject kuaixun(String channel, String page) {
        return listOf("kuaixun", "channel", channel, page);
    }
}
