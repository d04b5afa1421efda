/*
 * Stand-in for dsbridge's DWebView (not served by any registry): a WebView whose page, a web front
 * end that can't be had here, talks to the app through named objects and handlers. It keeps the
 * objects added and the handler calls made; a call is answered only when the page answers it
 * (call.handler.onValue(value)), since no script runs here.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DWebView extends WebView {
    /** The objects the page may call, by namespace. */
    public final Map<String, Object> javascriptObjects = new ConcurrentHashMap<>();
    /** The page handlers called, in order. */
    public final List<HandlerCall> handlerCalls = new CopyOnWriteArrayList<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace, object);
    }

    /**
     * Calls the page's handler of that name with the args; the page's answer goes to handler.
     */
    public void callHandler(String name, Object[] args, ValueHandler handler) {
        handlerCalls.add(new HandlerCall(name, args, handler));
    }

    public interface ValueHandler {
        void onValue(String value);
    }

    public static class HandlerCall {
        public final String name;
        public final Object[] args;
        public final ValueHandler handler;

        HandlerCall(String name, Object[] args, ValueHandler handler) {
            this.name = name;
            this.args = args;
            this.handler = handler;
        }
    }
}
