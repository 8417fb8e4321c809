// Stand-in for Firebase Messaging's subscribe continuation (R8 name): subscribes the captured topic.
package e.f.d.p;

import com.google.android.gms.tasks.SuccessContinuation;

import e.f.b.c.k.h_2;

public class i_2 implements SuccessContinuation<x, Void> {
    public final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }

    @Override
    public h_2<Void> then(x subscriber) {
        return subscriber.a(topic);
    }
}
