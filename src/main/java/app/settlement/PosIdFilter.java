/*
 * Two-argument function that keeps only the Pos entries whose id appears in the given id list,
 * preserving their order.
 */
package app.settlement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import mk.ebar.management.data.model.Pos;

public final class PosIdFilter implements Function2 {
	@Override
	public final Object invoke(Object posList, Object posIds) {
		List positions = (List) posList;
		List<Long> ids = (List<Long>) posIds;

		// A null or empty id list returns positions unchanged, while a non-empty id list with null
		// positions returns null.
		if (ids != null && !ids.isEmpty()) {
			if (positions != null) {
				Iterable source = (Iterable) positions;
				List results = new ArrayList();

				for(Object source1 : source) {
					Pos pos = (Pos) source1;
					if (ids.contains(pos.getId())) {
						results.add(source1);
					}
				}

				return results;
			}

			positions = null;
		}

		return positions;
	}
}
