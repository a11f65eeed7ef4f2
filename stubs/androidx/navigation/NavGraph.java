// Stand-in for AndroidX NavGraph: read from a compiled res/navigation file.
package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import p.s.d;
import p.s.k;
import p.s.q_2;

public final class NavGraph extends k {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String AUTO = "http://schemas.android.com/apk/res-auto";

    public final int startDestination;
    public final Map<Integer, k> nodes = new HashMap<>();

    public NavGraph(int id, int startDestination) {
        super(id, null);
        this.startDestination = startDestination;
    }

    // Reads <navigation>, its <fragment> nodes and their <action>s; actions right under <navigation> are global.
    public static NavGraph inflate(Context context, int graphRes) {
        // Unlike AndroidX's NavInflater, only <navigation>, <fragment> and <action> tags are read:
        // <argument>, <deepLink>, <activity> and <include> add nothing, a nested <navigation>
        // replaces the graph, and actions ignore launchSingleTop and animation attributes.
        NavGraph graph = null;
        k node = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphRes)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                switch (parser.getName()) {
                    case "navigation":
                        graph = new NavGraph(id, parser.getAttributeResourceValue(AUTO, "startDestination", 0));
                        break;
                    case "fragment":
                        node = new k(id, parser.getAttributeValue(ANDROID, "name"));
                        node.parent = graph;
                        graph.nodes.put(id, node);
                        break;
                    case "action":
                        q_2 options = new q_2(parser.getAttributeResourceValue(AUTO, "popUpTo", -1),
                                parser.getAttributeBooleanValue(AUTO, "popUpToInclusive", false));
                        k owner = parser.getDepth() == 2 ? graph : node;
                        owner.actions.put(id, new d(parser.getAttributeResourceValue(AUTO, "destination", 0), options, null));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphRes, e);
        }
        return graph;
    }
}
