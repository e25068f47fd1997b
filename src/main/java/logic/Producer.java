/*
 * Plain producer member; the constructor reorders its producer-first payoff arguments into the
 * base's thief-first order.
 */
package logic;

public class Producer extends PopulationMember
{

    public Producer(Double producerVsProducer, Double producerVsThief)
    {
        super(producerVsThief, producerVsProducer);
    }

    public String toString()
    {
        return new StringBuilder("Producer ").append(points).toString();
    }

}
