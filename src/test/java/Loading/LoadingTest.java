package Loading;

import Menu.MenuCanvas;

import org.junit.Test;

import static Midlet.Phone.*;
import static org.junit.Assert.assertSame;

/** Jobs 1 (ads off) and 2: the loading screen at once; it opens the menu once the bar has filled. */
public class LoadingTest {

    @Test
    public void loadingScreenOpensTheMenuOnlyOnceTheBarHasFilled() {
        start(false);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        LoadingCanvas loading = (LoadingCanvas) current();
        key(SELECT);
        tap(80, 100);
        settle();
        assertSame(loading, current());
        waitFor("the bar to fill", () -> (Integer) field(loading, "frameCounter") > 5);
        tap(80, 100);
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        assertSame(LoadingCanvas.PointerPress, LoadingCanvas.TouchOrKey);
    }
}
