/*
 * Empty DAO type; callers cast it to BenefitDaoImpl for database access.
 */
package app.data.dao;

public interface  BenefitDao {
}
