// Stand-in for EMI's own WidgetHolder (the host side, not served here).
package dev.emi.emi.api.widget;

import java.util.ArrayList;
import java.util.List;

public final class RecordingWidgetHolder implements WidgetHolder {
	public final List<Widget> widgets = new ArrayList<>();

	@Override
	public <T extends Widget> T add(T widget) {
		widgets.add(widget);
		return widget;
	}
}
