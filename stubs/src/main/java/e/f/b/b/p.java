// Replacement for ExoPlayer's base player (R8 name; ExoPlayer is not served): f = isPlaying.
package e.f.b.b;

public abstract class p {
    public abstract boolean f();
}
