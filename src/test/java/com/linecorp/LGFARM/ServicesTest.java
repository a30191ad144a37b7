package com.linecorp.LGFARM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.linecorp.lgcore.api.LGCoreAPI;
import com.linecorp.lgcore.model.LGProductInfoModel;

import java.util.Arrays;

import jp.line.android.sdk.model.User;
import jp.naver.common.android.billing.google.GoogleConfig;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ServicesTest extends AppTestBase {
	/**
	 * requestProductInfo returns these four values in constructor order.
	 */
	private static final LGProductInfoModel SEED = new LGProductInfoModel("seed", "120", "JPY", "¥120");
	private static final LGProductInfoModel COIN = new LGProductInfoModel("coin", "360", "JPY", "¥360");

	@Test
	public void friendsPageReachesGame() throws Exception {
		start();
		sdk().friends.addAll(Arrays.asList(new User("m1", "Ann", "p1"), new User("m2", "Ben", "p2"),
				new User("m3", "Cy", "p3")));

		// Start 1 and display 5 over three friends: the stub takes indices 1 up to min(1+5, 3) =
		// 3, which gives Ben and Cy. The callback then gets count 2, display 5, start 1, total 3,
		// and false for plain friends.
		AppActivity.requestMyFriendList(1, 5);

		assertEquals("friendList[{\"contacts\":[{\"mid\":\"m2\",\"displayName\":\"Ben\",\"pictureUrl\":\"p2\"},"
				+ "{\"mid\":\"m3\",\"displayName\":\"Cy\",\"pictureUrl\":\"p3\"}]}, 2, 5, 1, 3, false]",
				last(AppCallback.TAG));
	}

	@Test
	public void gameFriendsPageReachesGame() throws Exception {
		start();
		sdk().friends.add(new User("m1", "Ann", "p1"));
		sdk().gameFriends.add(new User("m2", "Ben", "p2"));

		// Only game friends are paged here: one entry, total 1, and true as the last argument.
		AppActivity.requestMyGameFriendList(0, 10);

		assertEquals("friendList[{\"contacts\":[{\"mid\":\"m2\",\"displayName\":\"Ben\",\"pictureUrl\":\"p2\"}]},"
				+ " 1, 10, 0, 1, true]", last(AppCallback.TAG));
	}

	@Test
	public void productsListedInAskedOrderAndEmptyPastTheEnd() throws Exception {
		start();
		sdk().catalogue.addAll(Arrays.asList(SEED, COIN));

		// Products come back in the asked order, not the catalogue's, and the unknown id is
		// dropped. The game is only told that the list is ready.
		AppActivity.getProducts(new String[] {"coin", "seed", "unknown"});

		assertEquals("shopProductList[]", last(AppCallback.TAG));
		assertEquals(2, AppActivity.requestProductCount());
		assertArrayEquals(new String[] {"coin", "360", "JPY", "¥360"}, AppActivity.requestProductInfo(0));
		assertArrayEquals(new String[] {"seed", "120", "JPY", "¥120"}, AppActivity.requestProductInfo(1));
		// An index past the end gives four nulls rather than an exception.
		assertArrayEquals(new String[4], AppActivity.requestProductInfo(2));
	}

	@Test
	public void purchaseIsUnpaidUntilPaidAndUnknownProductIsNotBought() throws Exception {
		ActivityController<AppActivity> app = start();
		sdk().catalogue.addAll(Arrays.asList(SEED, COIN));
		AppActivity.getProducts(new String[] {"seed", "coin"});

		// paid is still false, so the stub reports a failure and the game hears false for coin.
		AppActivity.requestPurchase("coin", "p1", "consumable");
		sdk().paid = true;
		AppActivity.requestPurchase("coin", "p2", "consumable");
		// An unknown id never reaches the store: there is no third callback, only a log line.
		AppActivity.requestPurchase("unknown", "p3", "consumable");
		// The billing activity result is forwarded to the SDK, and RESULT_OK is -1.
		app.get().onActivityResult(GoogleConfig.requestCodePurchase, Activity.RESULT_OK, null);

		assertEquals(Arrays.asList("shopProductList[]", "shopProductPurchased[false, coin]",
				"shopProductPurchased[true, coin]"), logs(AppCallback.TAG));
		assertTrue(logs(AppActivity.TAG).contains("product not found."));
		assertEquals("sendBillingResult requestCode:" + GoogleConfig.requestCodePurchase + ", resultCode:-1",
				last(LGCoreAPI.TAG));
	}

	@Test
	public void boardsShowNoticeHelpAndTermsTitledByDocument() throws Exception {
		start();

		AppActivity.requestCheckUpdate();
		AppActivity.requestShowNotice();
		AppActivity.requestShowFaq();
		AppActivity.requestShowTerm("LGAPP_ebiz_rules");
		AppActivity.requestShowTerm("LGAPP_fund_rules");

		// Index 0 is createInstance. Notice and FAQ open boards with an empty id and title, while
		// each term id opens its own board with a Japanese title chosen for that id.
		assertEquals(Arrays.asList("showNotice connected:true",
				"showBoard {\"type\":\"notice\",\"documentId\":\"\",\"title\":\"\"}",
				"showBoard {\"type\":\"help\",\"documentId\":\"\",\"title\":\"\"}",
				"showBoardWithTermId {\"type\":\"terms\",\"documentId\":\"LGAPP_ebiz_rules\",\"title\":\"特定商取引法の表示\"}",
				"showBoardWithTermId {\"type\":\"terms\",\"documentId\":\"LGAPP_fund_rules\",\"title\":\"資金決済法に基づく表示\"}"),
				logs(LGCoreAPI.TAG).subList(1, 6));
	}
}
