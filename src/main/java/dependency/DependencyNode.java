/*
 * A node in a graph of integer values: it lists the nodes it waits on (dependencies) and the nodes
 * waiting on it (dependents). resolve stores a value once and then calls onDependencyResolved on
 * each dependent. That callback does nothing until every dependency is resolved. A direct node
 * then hands the event to its LayoutRun. Otherwise, when exactly one non-Anchor dependency exists,
 * the node takes that dependency's value plus an offset. reset clears the links and state so the
 * node can be reused.
 */
package dependency;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements Dependency {

    /**
     * Added to the target's value; replaced by multiplier times the anchor's value whenever an
     * anchor is set.
     */
    public int offset;
    /**
     * Meaningful only while resolved is true; reset puts it back to 0.
     */
    public int resolvedValue;
    public LayoutRun owner;
    /**
     * When set, it must itself be resolved before this node can resolve.
     */
    public Anchor anchor;
    public ArrayList dependents;
    /**
     * Each entry is cast to DependencyNode in onDependencyResolved, so only those may be added.
     */
    public ArrayList dependencies;
    public LayoutRun node;
    public boolean notified;

    /**
     * Makes resolve take effect at most once until reset.
     */
    public boolean resolved;
    /**
     * When true, no value is computed here; node is told instead.
     */
    public boolean isDirect;

    public int multiplier;
    public int weight;

    @Override
    public final String toString() {
        return "" + node.widget.name + ":" + NodeTypes.name(weight) + "(" + (resolved ? resolvedValue : "unresolved") + ") <t=" + dependencies.size() + ":d=" + dependents.size() + ">";
    }

    /**
     * The run is kept as node; weight and multiplier start at 1.
     */
    public DependencyNode(LayoutRun run) {
        owner = null;
        isDirect = false;
        notified = false;
        weight = 1;
        multiplier = 1;
        anchor = null;
        resolved = false;
        dependents = new ArrayList();
        dependencies = new ArrayList();
        node = run;
    }

    @Override
    public final void onDependencyResolved(Dependency dependency) {
        // Wait until every dependency has a value
        Iterator it = dependencies.iterator();
        while (it.hasNext()) {
            DependencyNode dependencyNode = (DependencyNode) it.next();
            if (!dependencyNode.resolved) {
                return;
            }
        }
        notified = true;
        if (owner != null) {
            owner.onDependencyResolved(this);
        }
        if (isDirect) {
            node.onDependencyResolved(this);
            return;
        }
        // Counts the non-Anchor dependencies; other ends up as the last one found.
        DependencyNode other = null;
        int count = 0;
        for (DependencyNode dependencyNode : (ArrayList<DependencyNode>)dependencies) {
            if (!(dependencyNode instanceof Anchor)) {
                count++;
                other = dependencyNode;
            }
        }
        // A single resolved target: take its value plus the offset
        if (other != null && count == 1 && other.resolved) {
            DependencyNode anchorDependency = this.anchor;
            if (anchorDependency != null) {
                if (!anchorDependency.resolved) {
                    return;
                }
                this.offset = this.multiplier * anchorDependency.resolvedValue;
            }
            resolve(other.resolvedValue + this.offset);
        }
        if (owner != null) {
            owner.onDependencyResolved(this);
        }
    }

    /**
     * A node that is already resolved won't notify again, so a late dependent is notified at once.
     */
    public final void addDependent(Dependency dependencyNode) {
        dependents.add(dependencyNode);
        if (resolved) {
            dependencyNode.onDependencyResolved(dependencyNode);
        }
    }

    /**
     * Offset, anchor, owner, multiplier and weight survive a reset.
     */
    public final void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        resolvedValue = 0;
        notified = false;
        isDirect = false;
    }

    /**
     * A second call is ignored even if i differs; dependents are notified in the order they were
     * added.
     */
    public void resolve(int i) {
        if (resolved) {
            return;
        }
        this.resolved = true;
        this.resolvedValue = i;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            Dependency dependencyNode = (Dependency) it.next();
            dependencyNode.onDependencyResolved(dependencyNode);
        }
    }
}
