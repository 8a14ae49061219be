/*
 * Checks that AddProxy and DialogProxy pass every interface call to the delegate given to init, in
 * the same order and with the same arguments. callAll calls each method of IAdv or IDialog on the
 * proxy and records what it sent. recorder builds a dynamic proxy delegate that records what
 * arrives. Each test then requires the sent list and the received list to be equal.
 */
package baselibrary.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import baselibrary.api.IAdv;
import baselibrary.api.IDialog;

import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProxyForwardingTest {

    /** Calls every method of the interface on target, with an int or a String per argument where it can. */
    private static List<String> callAll(Class<?> type, Object target) throws Exception {
        List<String> sent = new ArrayList<>();
        for (Method m : type.getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                // Argument i gets the int i + 7 or the string "arg" + i; any other type gets null.
                // A method taking (int, String) is therefore called with [7, arg1], so a
                // forwarding that drops or swaps arguments shows up in the comparison.
                args[i] = params[i] == int.class ? (Object) (i + 7) : params[i] == String.class ? "arg" + i : null;
            }
            // The order of getMethods is not fixed, but sending and receiving happen in the same
            // pass, so the two lists still line up.
            m.invoke(target, args);
            sent.add(m.getName() + Arrays.toString(args));
        }
        return sent;
    }

    /** A delegate recording each call it receives; isShowing answers true. */
    private static <T> T recorder(Class<T> type, List<String> received) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            received.add(m.getName() + Arrays.toString(args == null ? new Object[0] : args));
            // null is fine for void and object returns; a method returning any other primitive
            // would make the proxy throw on unboxing.
            return m.getReturnType() == boolean.class ? true : null;
        }));
    }

    @Test
    public void addProxyForwardsEveryCallOnceInitialised() throws Exception {
        AddProxy proxy = new AddProxy();
        // This call must not throw, and it must not reach the delegate installed next, or received
        // would hold an extra entry.
        proxy.showAds(null, 9); // no delegate yet: only logged
        List<String> received = new ArrayList<>();
        proxy.init(recorder(IAdv.class, received));
        assertEquals(callAll(IAdv.class, proxy), received);
    }

    @Test
    public void dialogProxyForwardsEveryCallOnceInitialised() throws Exception {
        DialogProxy proxy = new DialogProxy();
        // Before init, hideDialog must not throw and isShowing must answer false.
        proxy.hideDialog();
        assertFalse(proxy.isShowing());
        List<String> received = new ArrayList<>();
        proxy.init(recorder(IDialog.class, received));
        assertEquals(callAll(IDialog.class, proxy), received);
        // isShowing now comes from the recorder, which answers true, so the answer is forwarded
        // rather than kept in the proxy.
        assertTrue(proxy.isShowing());
    }
}
