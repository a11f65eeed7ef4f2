// Stand-in for AndroidX FragmentActivity (minified name used by the app): hosts fragments, layout <fragment> tags
// and activity results for the fragment that asked.
package p.l.d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.HashMap;

public class p_2 extends ComponentActivity {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final c0 fragments = new c0(this, null);
    private final HashMap<Integer, m> resultTargets = new HashMap<>();

    // getSupportFragmentManager
    public final c0 u() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveTo(m.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(m.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(m.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(m.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(m.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(m.INITIALIZING);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.saveState(outState);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        // Only android:name is read here, unlike AndroidX, which also accepts a class attribute
        // and reads android:tag.
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        try {
            m fragment = (m) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.fragmentId = attrs.getAttributeResourceValue(ANDROID_NS, "id", 0);
            fragment.onInflate(context, attrs);
            return fragments.addFromLayout(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public void startActivityFromFragment(m fragment, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        resultTargets.put(requestCode, fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        m target = resultTargets.remove(requestCode);
        if (target != null) {
            target.T(requestCode, resultCode, data);
        }
    }
}
