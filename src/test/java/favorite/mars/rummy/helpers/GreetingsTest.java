/*
 * Checks by reflection that each public static method declared by DemoRunner, GreetingHelper and
 * TimeChecks prints "Hello" when handed an empty String array. It also checks that 26 such methods
 * exist across the three classes.
 */
package favorite.mars.rummy.helpers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class GreetingsTest {
    @Test
    public void everyPublicStaticGreetingPrintsHello() throws Exception {
        // System.out is swapped for a buffer before each call, so the original stream is kept and
        // put back in the finally block, even when an assertion fails.
        PrintStream console = System.out;
        int greetings = 0;
        try {
            for (Class<?> helper : new Class<?>[]{DemoRunner.class, GreetingHelper.class, TimeChecks.class}) {
                for (Method method : helper.getDeclaredMethods()) {
                    if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        ByteArrayOutputStream printed = new ByteArrayOutputStream();
                        System.setOut(new PrintStream(printed, true));
                        // The cast to Object makes the empty array the one argument, since a bare
                        // String[] would be spread as the varargs array and pass no arguments.
                        method.invoke(null, (Object) new String[0]);
                        assertEquals(helper.getSimpleName() + "." + method.getName(),
                                "Hello", printed.toString().trim());
                        greetings++;
                    }
                }
            }
        } finally {
            System.setOut(console);
        }
        // A method added, removed or made non-static changes this count.
        assertEquals(26, greetings);
    }
}
