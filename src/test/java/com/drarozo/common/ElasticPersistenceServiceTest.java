/*
 * Exercises ElasticPersistenceService against the shared test node that TestNode starts once,
 * before the class runs. It saves WAN objects to configindex and checks single and bulk saves,
 * reads by id and by field, counts and deletes. It then checks paged, sorted and post-filtered
 * search. After every bulk write and every delete by query, the test refreshes the index before
 * counting, because Elasticsearch searches and counts see only refreshed documents.
 */
package com.drarozo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drarozo.TestNode;
import com.drarozo.config.WAN;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.elasticsearch.index.query.FilterBuilders;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.junit.BeforeClass;
import org.junit.Test;

public class ElasticPersistenceServiceTest {

	private static ElasticPersistenceService elastic;

	@BeforeClass
	public static void startNode() throws Exception {
		elastic = TestNode.elastic();
	}

	/**
	 * createdTime is set by hand so the sort order is fixed, rather than depending on when each
	 * object was built.
	 */
	private static WAN wan(String id, String ngId, long createdTime) {
		WAN wan = new WAN();
		wan.setId(id);
		wan.setNgId(ngId);
		wan.setCreatedTime(createdTime);
		return wan;
	}

	@Test
	public void savesReadsAndDeletes() {
		// save is expected to return the id it stored under, here the id passed in.
		assertEquals("eps-1", elastic.save("configindex", "WAN", "eps-1", null, wan("eps-1", "eps-ng", 7L)));
		assertEquals(Long.valueOf(7), elastic.get("configindex", "WAN", "eps-1", WAN.class).getCreatedTime());
		assertEquals("eps-1", elastic.getEntityById(WAN.class, "configindex", "eps-1").getId());
		assertEquals("eps-1", elastic.getEntityByField(WAN.class, "configindex", "ngId", "eps-ng").getId());
		// A blank id is expected to find nothing and return null rather than throw.
		assertNull(elastic.getEntityById(WAN.class, "configindex", " "));
		assertEquals(1, elastic.count("configindex", "WAN", QueryBuilders.termQuery("ngId", "eps-ng")));

		// delete is expected to return the id it removed, after which both kinds of read give
		// null.
		assertEquals("eps-1", elastic.delete("configindex", "WAN", "eps-1"));
		assertNull(elastic.getEntityById(WAN.class, "configindex", "eps-1"));
		assertNull(elastic.get("configindex", "WAN", "eps-1", WAN.class));

		List<Object> wans = new ArrayList<Object>(Arrays.asList(wan("eps-2", "eps-bulk", 1L), wan("eps-3", "eps-bulk", 2L)));
		// No ids are passed, so ids holds the generated ones. The next line expects an empty list
		// to give null, not an empty result.
		List<String> ids = elastic.bulkSave("configindex", "WAN", null, wans);
		assertNull(elastic.bulkSave("configindex", "WAN", null, new ArrayList<Object>()));
		elastic.getClient().admin().indices().prepareRefresh("configindex").get();
		assertEquals(2, elastic.count("configindex", "WAN", QueryBuilders.termQuery("ngId", "eps-bulk")));
		// bulkDelete is expected to return the same ids it was given, and the count drops from 2
		// to 0.
		assertEquals(ids, elastic.bulkDelete("configindex", "WAN", ids));
		assertEquals(0, elastic.count("configindex", "WAN", QueryBuilders.termQuery("ngId", "eps-bulk")));

		// Saved with a null id. deleteByQuery is expected to return the names of the indexes it
		// ran on.
		elastic.save("configindex", "WAN", null, null, wan("eps-4", "eps-query", 1L));
		assertEquals(Arrays.asList("configindex"),
				elastic.deleteByQuery("configindex", "WAN", QueryBuilders.termQuery("ngId", "eps-query")));
		elastic.getClient().admin().indices().prepareRefresh("configindex").get();
		assertEquals(0, elastic.count("configindex", "WAN", QueryBuilders.termQuery("ngId", "eps-query")));
	}

	@Test
	public void searchPagesSortsAndPostFilters() {
		for (long time = 1; time <= 5; time++) {
			// Saves page-1 to page-5 with createdTime 1 to 5. Even times get ngId "even" and odd
			// times get "odd".
			elastic.save("configindex", "WAN", "page-" + time, null, wan("page-" + time, time % 2 == 0 ? "even" : "odd", time));
		}
		// Size 2 from offset 1, sorted by createdTime ascending, skips page-1 and returns page-2
		// and page-3.
		List<WAN> page = elastic.search("configindex", "WAN", WAN.class, QueryBuilders.prefixQuery("id", "page-"),
				null, 2, 1, "createdTime", SortOrder.ASC);
		assertEquals(Arrays.asList("page-2", "page-3"), Arrays.asList(page.get(0).getId(), page.get(1).getId()));
		// no size and no offset: every match, from the first
		assertEquals(5, elastic.search("configindex", "WAN", WAN.class, QueryBuilders.prefixQuery("id", "page-"), null, -1, 0).size());
		// The post filter keeps page-1, page-3 and page-5. Sorted descending, page-5 comes first,
		// and size 10 leaves room for all three.
		List<WAN> odd = elastic.search("configindex", "WAN", WAN.class, QueryBuilders.prefixQuery("id", "page-"),
				FilterBuilders.termFilter("ngId", "odd"), 10, "createdTime", SortOrder.DESC);
		assertEquals("page-5", odd.get(0).getId());
		assertEquals(3, odd.size());
	}
}
