// Stand-in for the app's REST backend, which can't be had here: the server's data, kept in
// memory for as long as it runs.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/**
 * Accounts and everything they own. The counters follow the rules in the README: a new account
 * starts with FREE_FORMS client forms, each new client form uses one unless a subscription is
 * active, a pack adds PACK_FORMS, a subscription runs 30 or 365 days from the purchase, and a
 * friend's promo code gives PROMO_FORMS once per account.
 */
public final class Store {
    static final int FREE_FORMS = 3;
    static final int PACK_FORMS = 10;
    static final int PROMO_FORMS = 3;

    String baseUrl;
    /** While set, the server drops every connection, as a lost network would. */
    public volatile boolean offline;
    int nextId = 1;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Template library and news, which only the operator of the service makes. */
    final List<JsonObject> library = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    /** The e-mails the server has sent, newest last. */
    public final List<String> mails = new ArrayList<>();

    static final class User {
        int id;
        String email;
        String password;
        String phone;
        boolean phoneActivated;
        String smsCode;
        String token;
        String resetToken;
        String salonName = "";
        String address = "";
        String logo = "";
        int availableForms = FREE_FORMS;
        long subscriptionExpires;
        String promoCode;
        boolean promoUsed;
        final List<String> devices = new ArrayList<>();
        final Map<String, JsonObject> projects = new LinkedHashMap<>();
        final Map<Integer, JsonObject> sets = new LinkedHashMap<>();
        final Map<Integer, JsonObject> templates = new LinkedHashMap<>();
        final Map<Integer, JsonObject> entries = new LinkedHashMap<>();
    }

    Store() {
        library.addAll(Data.load("templates.json"));
        news.addAll(Data.load("news.json"));
        for (JsonObject item : news) {
            if (item.has("picture")) files.put(item.get("picture").getAsString(), Data.bytes(item.get("picture").getAsString()));
        }
        for (JsonObject template : library) {
            nextId = Math.max(nextId, template.get("id").getAsInt() + 1);
        }
    }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    User userByToken(String token) {
        return users.values().stream().filter(u -> token.equals(u.token)).findFirst().orElse(null);
    }

    /** The last SMS code sent to this phone number, as the user would read it on the phone. */
    public String smsCode(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : user.smsCode;
    }

    /** The last password-reset link e-mailed to this address. */
    public String resetLink(String email) {
        User user = userByEmail(email);
        if (user == null || user.resetToken == null) return null;
        return baseUrl + "password/reset/" + BackendDispatcher.uid(user) + "/" + user.resetToken;
    }

    /** The promo code of the account with this e-mail, which it can share with friends. */
    public String promoCode(String email) {
        User user = userByEmail(email);
        return user == null ? null : user.promoCode;
    }

    /** The push tokens the account with this e-mail has registered. */
    public List<String> devices(String email) {
        User user = userByEmail(email);
        return user == null ? null : user.devices;
    }
}
