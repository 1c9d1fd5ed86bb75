/*
 * Exercises DependencyNode's resolution rules through a LayoutRun whose callback records in calls
 * each dependency handed to it. The first test wires a small graph by hand and resolves its inputs
 * in turn. It then checks the derived values, that dependents hear of a resolution only once, and
 * what reset clears. The second test checks that a direct node, once its target is resolved,
 * passes itself on to the run instead of resolving.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import dependency.Anchor;
import dependency.Dependency;
import dependency.DependencyNode;
import dependency.LayoutRun;

import org.junit.Test;

public class DependencyNodeTest {
    /**
     * Filled by the run's onDependencyResolved override, so directNodeHandsOnToItsRun can see
     * which dependency was passed on.
     */
    private final List<Dependency> calls = new ArrayList<>();
    private final LayoutRun run = new LayoutRun() {
        @Override
        public void onDependencyResolved(Dependency dependency) {
            calls.add(dependency);
        }
    };

    /**
     * Both sides are set: node lists target among its dependencies, and target records node as a
     * dependent so that node is told when target resolves.
     */
    private static void link(DependencyNode node, DependencyNode target) {
        node.dependencies.add(target);
        target.addDependent(node);
    }

    @Test
    public void resolvesFromTargetPlusAnchoredOffset() {
        run.widget = new LayoutRun.Widget();
        run.widget.name = "w";
        DependencyNode target = new DependencyNode(run);
        Anchor anchor = new Anchor(run);
        DependencyNode node = new DependencyNode(run);
        link(node, target);
        link(node, anchor);
        node.anchor = anchor;
        node.multiplier = -1;
        DependencyNode next = new DependencyNode(run);
        next.offset = 4;
        link(next, node);

        target.resolve(100);
        assertFalse(node.resolved); // waits for the anchor
        // t=2 and d=1 match node's two dependencies, target and anchor, and its one dependent,
        // next.
        assertEquals("w:UNKNOWN(unresolved) <t=2:d=1>", node.toString());
        anchor.resolve(8);
        // 92 is target 100 plus multiplier -1 times the anchor's 8; next then resolves to 92 plus
        // its offset 4, giving 96.
        assertEquals("w:UNKNOWN(92) <t=2:d=1>", node.toString());
        assertEquals(96, next.resolvedValue);

        // Dependents hear of a resolution once; a later one is ignored.
        int[] heard = new int[1];
        // The count lives in an array slot because a Java lambda may only capture effectively
        // final locals.
        Dependency counter = d -> heard[0]++;
        DependencyNode other = new DependencyNode(run);
        other.addDependent(counter);
        other.resolve(1);
        other.resolve(2);
        assertEquals(1, heard[0]);
        assertEquals(1, other.resolvedValue);
        other.addDependent(counter); // added after: told at once
        assertEquals(2, heard[0]);

        node.reset();
        assertFalse(node.resolved);
        assertEquals(0, node.dependencies.size() + node.dependents.size() + node.resolvedValue);
        // -8 equals multiplier -1 times the anchor's 8, so reset is expected to keep offset while
        // clearing links and value; resolving afterwards works again.
        assertEquals(-8, node.offset);
        node.resolve(5);
        assertEquals(5, node.resolvedValue);
    }

    /**
     * The target resolves before the link, so linking tells direct at once; being direct, it hands
     * itself to the run rather than resolving.
     */
    @Test
    public void directNodeHandsOnToItsRun() {
        DependencyNode target = new DependencyNode(run);
        target.resolve(10);
        DependencyNode direct = new DependencyNode(run);
        direct.isDirect = true;
        link(direct, target);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0) == direct);
        assertTrue(direct.notified);
        assertFalse(direct.resolved);
    }
}
