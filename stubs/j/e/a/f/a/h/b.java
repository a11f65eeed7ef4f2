// Stand-in for Play Core's OnSuccessListener (minified name used by the app).
package j.e.a.f.a.h;

public interface b {
    void a(Object result);
}
