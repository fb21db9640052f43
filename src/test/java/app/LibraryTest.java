/*
 * Tests the startup component initializer and the iterable-to-list helper under Robolectric. Small
 * Initializer classes record each create call in one static list, so a test can check which
 * components ran, in what order and how often. Top depends on Base, and Loop and Back depend on
 * each other.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import app.startup.ComponentInitializer;
import app.util.IterableUtils;

import collections.EmptyLists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import me.dorlerio.magic_8_ball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

  /**
   * Static so every instance writes to the same list; the first test clears it before use.
   */
  static final List<String> created = new ArrayList<>();

  public static class Base implements Initializer<String> {
    public String create(Context context) { created.add(getClass().getSimpleName()); return getClass().getSimpleName(); }
    public List dependencies() { return List.of(); }
  }
  public static class Top extends Base {
    public List dependencies() { return List.of(Base.class); }
  }
  public static class Loop extends Base {
    public List dependencies() { return List.of(Back.class); }
  }
  public static class Back extends Base {
    public List dependencies() { return List.of(Loop.class); }
  }

  @Test
  public void discoversMarkedComponentsAfterTheirDependenciesOnce() {
    created.clear();
    ComponentInitializer initializer = new ComponentInitializer(RuntimeEnvironment.getApplication());
    Bundle metadata = new Bundle();
    metadata.putString(Top.class.getName(), RuntimeEnvironment.getApplication().getString(R.string.androidx_startup));
    // Loop gets a value other than the marker string, so it is skipped; discovering it would hit
    // its cycle.
    metadata.putString(Loop.class.getName(), "not the marker");
    initializer.discoverComponents(metadata);
    // Base runs before Top, which depends on it, and each runs once.
    assertEquals(List.of("Base", "Top"), created);
    // Asking again for Base returns its value without a second create, as the unchanged list then
    // shows.
    assertEquals("Base", initializer.initializeComponent(Base.class, new HashSet()));
    assertEquals(List.of("Base", "Top"), created);
  }

  @Test
  public void dependencyCycleThrows() {
    ComponentInitializer initializer = new ComponentInitializer(RuntimeEnvironment.getApplication());
    StartupException thrown = assertThrows(StartupException.class, () -> initializer.initializeComponent(Loop.class, new HashSet()));
    assertTrue(thrown.getMessage().contains("Cycle detected"));
  }

  @Test
  public void toListKeepsEveryElementInOrder() {
    // An empty iterable yields the shared empty list itself, not a new one.
    assertSame(EmptyLists.EMPTY, IterableUtils.toList(() -> List.of().iterator()));
    assertEquals(List.of("a"), IterableUtils.toList(() -> List.of("a").iterator()));
    Iterable<String> several = () -> List.of("a", "b", "c").iterator();
    assertEquals(List.of("a", "b", "c"), IterableUtils.toList(several));
  }

}
