// Stand-in for Firebase Messaging's topic subscriber (R8 name): keeps the subscribed topics.
package e.f.d.p;

import e.f.b.c.k.f0;
import e.f.b.c.k.h_2;

import java.util.LinkedHashSet;
import java.util.Set;

public class x {
    public final Set<String> topics = new LinkedHashSet<>();

    public h_2<Void> a(String topic) {
        topics.add(topic);
        return f0.forResult(null);
    }
}
