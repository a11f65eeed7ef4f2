// Stand-in for AndroidX AppCompatActivity.
package androidx.appcompat.app;

import p.l.d.p_2;

public class AppCompatActivity extends p_2 {
}
