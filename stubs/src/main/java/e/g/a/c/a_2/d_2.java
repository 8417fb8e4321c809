// Replacement for a library callback interface (R8 name; the library is unknown) whose methods R8 removed.
package e.g.a.c.a_2;

public interface d_2 {
}
