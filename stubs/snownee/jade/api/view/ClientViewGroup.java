// Stand-in for Jade's ClientViewGroup.
package snownee.jade.api.view;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class ClientViewGroup<T> {
	public final List<T> views;

	public ClientViewGroup(List<T> views) { this.views = views; }

	public static <IN, OUT> List<ClientViewGroup<OUT>> map(List<ViewGroup<IN>> groups, Function<IN, OUT> reader, BiConsumer<ViewGroup<IN>, ClientViewGroup<OUT>> clientGroupDecorator) {
		return groups.stream().map(group -> {
			ClientViewGroup<OUT> clientGroup = new ClientViewGroup<>(group.views.stream().map(reader).filter(Objects::nonNull).toList());
			if (clientGroupDecorator != null) {
				clientGroupDecorator.accept(group, clientGroup);
			}
			return clientGroup;
		}).toList();
	}
}
