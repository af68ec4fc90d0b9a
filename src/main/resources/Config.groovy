// Base URL of the biocache service, which starts each record link on the page.
service.biocache.ws.url = "http://localhost:8080/biocache"
