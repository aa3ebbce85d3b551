// Stand-in for Jade's ViewGroup: one group of server-side view data.
package snownee.jade.api.view;

import java.util.List;

public class ViewGroup<T> {
	public final List<T> views;

	public ViewGroup(List<T> views) { this.views = views; }
}
