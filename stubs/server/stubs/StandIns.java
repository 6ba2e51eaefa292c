// Starts the chat socket and backend stand-ins on loopback, points the app at them, publishes the
// phone's Health Connect service (empty), and sets up a
// client (their user record on the backend, their coach, and their sign-in account with the userId
// claim) signed in by email link: a signed-in user with data, for the start command and tests.
package stubs;

import com.google.firebase.auth.AuthAccounts;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandIns implements Closeable {
    public final ChatSocketServer chat = new ChatSocketServer();
    public final BackendServer backend = new BackendServer(chat);
    public final HealthConnectService healthConnect = HealthConnectService.install();

    public static StandIns start() throws IOException {
        StandIns standIns = new StandIns();
        standIns.chat.start();
        standIns.backend.start();
        standIns.chat.pointAppAt();
        standIns.backend.pointAppAt();
        return standIns;
    }

    /** Sets up the client and their coach and signs the client in; user needs user_id and trainer_id. */
    public void signIn(String email, Map<String, Object> user, Map<String, Object> coach) {
        backend.addClient(email, user);
        backend.addCoach(coach);
        String uid = AuthAccounts.addEmailAccount(email);
        AuthAccounts.setCustomUserClaims(uid, Map.of("userId", user.get("user_id")));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.sendSignInLinkToEmail(email, ActionCodeSettings.newBuilder().setUrl("https://join.acme.example/verify-email").build());
        auth.signInWithEmailLink(email, AuthAccounts.lastLinkSentTo(email));
    }

    /**
     * Signs in the client of the start command and the screen tests, Alex Rivera (client-1, premium
     * plan, alex@example.com), with their coach Sam (coach-1); extra fields are added to the user.
     */
    public void signInClient(Map<String, ?> extra) {
        signIn("alex@example.com", addClient("alex@example.com", extra), COACH);
    }

    /** Sets up that client and their coach on the backend under login (an email or phone number), not signed in. */
    public Map<String, Object> addClient(String login, Map<String, ?> extra) {
        Map<String, Object> user = new LinkedHashMap<>(Map.of("user_id", "client-1", "trainer_id", "coach-1",
                "first_name", "Alex", "last_name", "Rivera", "full_name", "Alex Rivera", "email", "alex@example.com",
                "account", Map.of("plan", Map.of("id", "premium"))));
        user.putAll(extra);
        backend.addClient(login, user);
        backend.addCoach(COACH);
        return user;
    }

    private static final Map<String, Object> COACH = Map.of("trainer_id", "coach-1", "first_name", "Sam", "voice_version", "v2", "voice_id_eleven_labs_temp", "sam-voice");

    @Override
    public void close() throws IOException {
        backend.close();
        chat.close();
    }
}
