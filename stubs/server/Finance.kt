// Replacement for the app's backend server, which can't be had here: finance - chart of accounts, banks and vouchers.
package stubs.server

/** Voucher type (as in the paths) -> number prefix, list spec, and the party it needs (null: none). */
private class VoucherType(val prefix: String, val spec: String, val party: String?)

/**
 * Each path type maps to its number prefix, the list spec that financeRoutes registers for it, and
 * the party kind that create requires and partyName reports; create rejects a type missing from
 * this map.
 */
private val VOUCHERS = mapOf(
    "journalvoucher" to VoucherType("JV", "JOURNALVOUCHERAPILIST", null),
    "purchasevoucher" to VoucherType("PV", "PURCHASEVOUCHERAPILIST", "supplier"),
    "salesvoucher" to VoucherType("SV", "SALESVOUCHERAPILIST", "customer"),
    "bankpaymentvoucher" to VoucherType("BPV", "BANKPAYMENTVOUCHERAPILIST", "bank"),
    "bankreceiptvoucher" to VoucherType("BRV", "BANKRECEIPTVOUCHERAPILIST", "bank"),
    "cashpaymentvoucher" to VoucherType("CPV", "CASHPAYMENTVOUCHERAPILIST", null),
    "cashreceiptvoucher" to VoucherType("CRV", "CASHRECEIPTVOUCHERAPILIST", null),
)

/** The name of a voucher's party of kind [kind], or null when the voucher has none of that kind. */
private fun State.partyName(v: Voucher, kind: String): String? = if (VOUCHERS[v.type]?.party != kind) null else when (kind) {
    "supplier" -> suppliers.find { it.id == v.party }?.name
    "customer" -> customers.find { it.id == v.party }?.name
    else -> banks.find { it.id == v.party }?.name
}

/**
 * Only debit lines are summed, rounded by round2; create accepts only vouchers whose rounded
 * debits equal their rounded credits, so this total matches the credit side too.
 */
private fun Voucher.amount() = round2(lines.filter { it.debit }.sumOf { it.amount })

fun BackendServer.financeRoutes() {
    val s = state
    // Each voucher type gets one list spec, filtered by the docNumber criterion; every row carries
    // a fixed Finalized status and all three party names, of which at most one is non-null, since
    // each type has a single party kind.
    VOUCHERS.forEach { (type, t) ->
        specs[t.spec] = {
            s.vouchers.filter { it.type == type && it.number.has(criteria.str("docNumber")) }.newestFirst().map { v ->
                obj(
                    "id" to v.id, "amount" to v.amount(), "docNumber" to v.number, "docDate" to v.date, "docStatus" to "Finalized",
                    "supplier" to s.partyName(v, "supplier"), "customer" to s.partyName(v, "customer"), "bank" to s.partyName(v, "bank"),
                )
            }
        }
    }
    specs["BANKAPILIST"] = { s.banks.filter { it.name.has(criteria.str("bankName")) }.map { obj("id" to it.id, "name" to it.name) } }
    // Both criteria must pass, name and code.
    specs["CHARTOFACCOUNTSLIST"] = {
        s.accounts.filter { it.name.has(criteria.str("accountName")) && it.code.has(criteria.str("accountCode")) }
            .map { obj("id" to it.id, "code" to it.code, "name" to it.name, "accountType" to it.type) }
    }
    route("GET", "finance/{type}/{id}") {
        // The {id} segment may be the voucher's id or its number (such as JV-0001), and the
        // voucher must also be of the path's type.
        val v = s.vouchers.find { it.type == p("type") && (it.id == p("id") || it.number == p("id")) } ?: fail("No such voucher")
        ok(
            "", "docDate" to v.date, "docNumber" to v.number, "remarks" to v.remarks,
            "lineItems" to v.lines.map { e -> obj("chartOfAccounts" to s.accounts.find { it.id == e.account }?.name, "amount" to e.amount, "creditOrDebit" to e.debit) },
            "supplier" to s.partyName(v, "supplier"), "customer" to s.partyName(v, "customer"), "bank" to s.partyName(v, "bank"),
        )
    }
    route("POST", "finance/{type}/create") {
        val type = VOUCHERS[p("type")] ?: fail("Unknown voucher type ${p("type")}")
        // A party is read only for types that name a kind. Suppliers and customers must exist and
        // be active, while a bank need only exist; journal and cash vouchers keep a null party.
        val party = type.party?.let { kind ->
            val id = body.str(kind, "${kind}_id")
            val known = when (kind) {
                "supplier" -> s.suppliers.any { it.id == id && it.active }
                "customer" -> s.customers.any { it.id == id && it.active }
                else -> s.banks.any { it.id == id }
            }
            if (!known) fail("Please select a $kind!")
            id
        }
        val remarks = body.str("remarks", "description")
        // Null and whitespace-only narrations are both rejected.
        if (remarks.isNullOrBlank()) fail("Please fill narration!")
        // Each line must name a known account and a positive amount; a missing amount counts as 0
        // and so fails.
        val lines = body.objects("lineItems", "vouchers").map { l ->
            val account = s.accounts.find { it.id == l.str("chartOfAccounts") } ?: fail("Unknown account ${l.str("chartOfAccounts")}")
            val amount = l.num("amount") ?: 0.0
            if (amount <= 0) fail("Enter an amount for ${account.name}")
            // A line is a debit only when creditOrDebit reads as the text true; any other value,
            // or none, makes it a credit.
            Entry(account.id, amount, l.str("creditOrDebit") == "true")
        }
        val debit = round2(lines.filter { it.debit }.sumOf { it.amount })
        // This needs at least two lines, a positive debit total and equal rounded totals. For
        // example, 150 debit against 100 and 50 credit passes, but 150 debit against 100 credit
        // fails, and all-credit lines fail because the debit total is 0.
        if (lines.size < 2 || debit <= 0 || debit != round2(lines.filterNot { it.debit }.sumOf { it.amount })) fail("Credit and debit accounts are not equal!")
        // The number counts this type's stored vouchers plus one, padded to four digits; with two
        // sales vouchers stored, the next is SV-0003.
        val v = Voucher(p("type"), newId(), "%s-%04d".format(type.prefix, s.vouchers.count { it.type == p("type") } + 1), party, remarks, lines)
        v.date = localStamp(body.str("docDate", "voucher_date"))
        s.vouchers += v
        // The answer carries both the id and the number, and GET finance/{type}/{id} accepts
        // either one.
        ok("Voucher ${v.number} created", "id" to v.id, "docNumber" to v.number)
    }
}
