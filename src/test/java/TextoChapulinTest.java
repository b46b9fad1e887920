/*
 * Starts the texto_chapulin sketch once for the whole class and hooks a post callback that records
 * sketch state after each drawn frame. The tests then check the window size, the first frame's
 * pixels, the scroll speed of the saying, and the order in which sayings follow and wrap. Each
 * test reads a copy of the shared frame list, taken under its lock.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

// Runs the sketch as its main does and records, after each frame it draws,
// frameCount, indice, posx and the width of the current saying.
public class TextoChapulinTest {
  static final texto_chapulin sketch = new texto_chapulin();
  static final List<float[]> frames = new ArrayList<>();
  static int below, bar;

  @BeforeClass
  public static void start() {
    // Processing calls post() after each draw. A fresh instance works because all recorded state
    // is static.
    sketch.registerMethod("post", new TextoChapulinTest());
    PApplet.runSketch(new String[] {"texto_chapulin"}, sketch);
  }

  public void post() {
    if (frames.isEmpty()) {
      // Sampled only on the first frame: one pixel below the bar and one inside it.
      below = sketch.get(10, 300);
      bar = sketch.get(10, 5);
    }
    synchronized (frames) {
      frames.add(new float[] {sketch.frameCount, sketch.indice, sketch.posx,
          sketch.textWidth(sketch.mensajes[sketch.indice])});
    }
  }

  // Waits (at most two minutes) until the recorded frames pass the given test.
  static List<float[]> await(java.util.function.Predicate<List<float[]>> done) throws Exception {
    // 1200 tries at 100 ms each give the two-minute limit.
    for (int i = 0; i < 1200; i++, Thread.sleep(100)) {
      synchronized (frames) {
        if (done.test(frames)) return new ArrayList<>(frames);
      }
    }
    throw new AssertionError("the sketch did not get there; frames drawn: " + frames.size());
  }

  @Test
  public void startShowsImageAndBar() throws Exception {
    await(f -> f.size() > 0);
    assertEquals(454, sketch.width);
    assertEquals(600, sketch.height);
    int image = sketch.imgChapulin.get(10, 300);
    assertEquals(image, below);
    // Expects the bar's red to be the image's red scaled by 105/255. For example, 200 gives about
    // 82, with a tolerance of 2.
    assertEquals(sketch.red(image) * (255 - 150) / 255, sketch.red(bar), 2);
  }

  @Test
  public void sayingEntersAtRightAndMovesFivePerFrame() throws Exception {
    for (float[] f : await(f -> f.size() > 20).subList(0, 20)) {
      assertEquals(0, f[1], 0);
      // On frame 1, posx is 454 - 5 = 449.
      assertEquals(sketch.width - 5 * f[0], f[2], 0);
    }
  }

  @Test
  public void sayingsFollowInOrderAndWrapToFirst() throws Exception {
    // Waits until index 5 has appeared and the latest frame is back at index 0.
    List<float[]> f = await(l -> l.stream().anyMatch(x -> x[1] == 5) && l.get(l.size() - 1)[1] == 0);
    int next = 1;
    for (int i = 1; i < f.size(); i++) {
      float[] a = f.get(i - 1), b = f.get(i);
      if (a[1] == b[1]) continue;
      assertEquals(next++ % 6, b[1], 0);
      assertEquals(sketch.width, b[2], 0);
      // The change comes on the frame where one more step of 5 would carry the saying past its own
      // negative width.
      assertTrue("left wholly, not before", a[2] >= -a[3] && a[2] - 5 < -a[3]);
    }
    // Six changes (1 to 5, then 0) bring next to 7.
    assertTrue("wrapped to the first", next >= 7);
  }
}
