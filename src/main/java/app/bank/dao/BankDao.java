/*
 * Empty interface; BankDaoImpl implements it and adds the insertion adapter.
 */
package app.bank.dao;

public interface BankDao {
}
