// Stand-in for the member and person part of the app's backend server (not available here): the
// routes BackendStandIn answers on ApiService's member and person paths. The lists come from
// member-data.json beside this file; person info is kept per userId; every user has paid nothing
// until a test calls grantMembership.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MemberBackend {

    public static String SUBMIT = "api/member/submit";
    public static String STRING_RESULT = "api/member/stringResult";
    public static String ALIPAY_ACCOUNTS = "api/member/aliPayAccounts";
    public static String APP_CUSTOM_LIST = "api/app/customList";
    public static String STRING_LIST = "api/member/stringList";
    public static String MEMBER_COMMENTS = "api/member/comments";
    public static String STRING_ACTION = "api/member/stringAction";
    public static String MEMBER_HISTORY = "api/member/history";
    public static String MEMBER_LIST = "api/member/list";
    public static String PERSON_INFO = "api/person/info";
    public static String PERSON_SAVE = "api/person/save";
    public static String PERSON_UPDATE = "api/person/update";
    public static String PERSON_DELETE = "api/person/delete";
    public static String LOGOUT = "api/person/logout";
    public static String TOKEN = "api/person/token";
    public static String REPORT = "api/person/report";

    /** The lists read from member-data.json. */
    public final JsonObject data = BackendStandIn.readJson("member-data.json").getAsJsonObject();
    /** Person info by userId. */
    public final Map<String, JsonObject> persons = new ConcurrentHashMap<>();
    /** The bodies of submissions and the two string calls, by the id each was recorded under. */
    public final Map<String, String> submissions = new ConcurrentHashMap<>();
    public final AtomicInteger ids = new AtomicInteger();
    /** Purchases (MemberHistoryBean.Record); only grantMembership adds one. */
    public final JsonArray history = new JsonArray();
    public long vipExpireTime; // 会员到期时间，0 表示从未付费

    public MemberBackend(BackendStandIn backend) {
        backend.route(ALIPAY_ACCOUNTS, body -> data.get("aliPayAccounts"));
        backend.route(APP_CUSTOM_LIST, body -> data.get("appCustomList"));
        backend.route(STRING_LIST, body -> data.get("stringList"));
        backend.route(MEMBER_COMMENTS, body -> data.get("memberComments"));
        backend.route(MEMBER_LIST, body -> data.get("memberList"));
        backend.route(MEMBER_HISTORY, body -> history());
        backend.route(SUBMIT, body -> {
            record(body);
            return null;
        });
        backend.route(STRING_RESULT, body -> new JsonPrimitive(record(body)));
        backend.route(STRING_ACTION, body -> new JsonPrimitive(record(body)));
        // logout and reports are recorded per path by BackendStandIn
        backend.route(LOGOUT, body -> null);
        backend.route(REPORT, body -> null);
        backend.route(TOKEN, body -> new JsonPrimitive(UUID.randomUUID().toString()));
        backend.route(PERSON_SAVE, this::save);
        backend.route(PERSON_UPDATE, this::update);
        backend.route(PERSON_INFO, body -> withMembership(find(body)));
        backend.route(PERSON_DELETE, body -> withMembership(persons.remove(find(body).get("userId").getAsString())));
    }

    /** Records a body under a new id and returns the id. */
    public String record(String body) {
        String id = String.valueOf(ids.incrementAndGet());
        submissions.put(id, body);
        return id;
    }

    /** Stores the posted person info, under a new userId when it names none. */
    public synchronized JsonElement save(String body) {
        JsonObject person = object(body);
        if (!person.has("userId")) {
            person.addProperty("userId", "u" + ids.incrementAndGet());
        }
        person.remove("vip"); // 会员状态只由后台决定
        person.remove("vipExpireTime");
        persons.put(person.get("userId").getAsString(), person);
        return withMembership(person);
    }

    /** Overwrites the fields the body sends of a stored person. */
    public synchronized JsonElement update(String body) {
        JsonObject person = find(body);
        for (Map.Entry<String, JsonElement> field : object(body).entrySet()) {
            if (!field.getKey().equals("vip") && !field.getKey().equals("vipExpireTime")) {
                person.add(field.getKey(), field.getValue());
            }
        }
        return withMembership(person);
    }

    /** The stored person the body's userId names; an error answer when there is none. */
    public JsonObject find(String body) {
        JsonElement userId = object(body).get("userId");
        JsonObject person = userId == null ? null : persons.get(userId.getAsString());
        if (person == null) {
            throw new IllegalArgumentException("no such user: " + userId);
        }
        return person;
    }

    public synchronized JsonObject withMembership(JsonObject person) {
        JsonObject answer = person.deepCopy();
        answer.addProperty("vip", vipExpireTime > System.currentTimeMillis());
        answer.addProperty("vipExpireTime", vipExpireTime);
        return answer;
    }

    public synchronized JsonObject history() {
        JsonObject answer = new JsonObject();
        answer.addProperty("total", history.size());
        answer.add("list", history.deepCopy());
        return answer;
    }

    /** A test's own purchase of the plan with this id (of memberList): a record and the membership. */
    public synchronized void grantMembership(int memberId) {
        for (JsonElement item : data.getAsJsonArray("memberList")) {
            JsonObject plan = item.getAsJsonObject();
            if (plan.get("id").getAsInt() == memberId) {
                long now = System.currentTimeMillis();
                vipExpireTime = Math.max(vipExpireTime, now) + plan.get("days").getAsLong() * 86_400_000L;
                JsonObject record = new JsonObject();
                record.addProperty("orderNo", "o" + ids.incrementAndGet());
                record.addProperty("memberId", memberId);
                record.add("memberName", plan.get("name"));
                record.add("price", plan.get("price"));
                record.addProperty("payTime", now);
                record.addProperty("expireTime", vipExpireTime);
                history.add(record);
                return;
            }
        }
        throw new IllegalArgumentException("no such plan: " + memberId);
    }

    public static JsonObject object(String body) {
        JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }
}
